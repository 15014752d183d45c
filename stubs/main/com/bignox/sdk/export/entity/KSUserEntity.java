// Stand-in for the com.bignox.sdk platform (sign-in and billing), which no registry serves: only what EvvoNor calls.
package com.bignox.sdk.export.entity;

/** A platform account after sign-in. */
public class KSUserEntity {

	private final String uid;
	private final String accessToken;

	public KSUserEntity(String uid, String accessToken) {
		this.uid = uid;
		this.accessToken = accessToken;
	}

	public String getUid() {
		return uid;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
