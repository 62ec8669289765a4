// Stand-in for the host framework's worker: runs each task, in turn, on one background thread.
package com.quicksdk.utility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class j {
	private static final j instance = new j();
	private final ExecutorService worker = Executors.newSingleThreadExecutor();

	public static j a() {
		return instance;
	}

	public void a(Runnable task) {
		worker.execute(task);
	}
}
