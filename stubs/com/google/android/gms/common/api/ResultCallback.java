// Stand-in for Google Play services' result callback. Not the real library.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {

	void onResult(R result);
}
