// Stand-in for the host framework's ExNode: where in the flow an error was caught.
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, PAY, EXIT
}
