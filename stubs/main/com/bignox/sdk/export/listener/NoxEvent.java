// Stand-in for the com.bignox.sdk platform (sign-in and billing), which no registry serves: only what EvvoNor calls.
package com.bignox.sdk.export.listener;

/** One answer of the platform: a status and what it is about. */
public class NoxEvent<T> {

	private final int status;
	private final T object;

	public NoxEvent(int status, T object) {
		this.status = status;
		this.object = object;
	}

	public int getStatus() {
		return status;
	}

	public T getObject() {
		return object;
	}
}
