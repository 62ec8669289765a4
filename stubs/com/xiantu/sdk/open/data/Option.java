// Stand-in for the channel SDK's registration Option and its builder.
package com.xiantu.sdk.open.data;

public class Option {
	private String promoteId, promoteAccount, gameId, gameName, accessKey;
	private boolean debug;

	public static Builder newBuilder() {
		return new Builder();
	}

	public String getGameId() {
		return gameId;
	}

	@Override
	public String toString() {
		return "Option{promoteId=" + promoteId + ", promoteAccount=" + promoteAccount + ", gameId=" + gameId
				+ ", gameName=" + gameName + ", debug=" + debug + "}";
	}

	public static class Builder {
		private final Option option = new Option();

		public Builder setPromoteId(String v) { option.promoteId = v; return this; }
		public Builder setPromoteAccount(String v) { option.promoteAccount = v; return this; }
		public Builder setGameId(String v) { option.gameId = v; return this; }
		public Builder setGameName(String v) { option.gameName = v; return this; }
		public Builder setAccessKey(String v) { option.accessKey = v; return this; }
		public Builder setDebug(boolean v) { option.debug = v; return this; }

		public Option build() {
			return option;
		}
	}
}
