// Stand-in for Google Play services' pending result: the result is already known when this is
// made, and it is handed to the callback at once, on the calling thread. Not the real library.
package com.google.android.gms.common.api;

public final class PendingResult<R> {

	private final R result;

	public PendingResult(R result) {
		this.result = result;
	}

	/** Calls the callback right away with the result. */
	public void setResultCallback(ResultCallback<R> callback) {
		callback.onResult(result);
	}
}
