// Stand-in for the com.bignox.sdk platform (sign-in and billing), which no registry serves: only what EvvoNor calls.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSAppEntity;

public interface OnInitListener {

	void finish(NoxEvent<KSAppEntity> result);
}
