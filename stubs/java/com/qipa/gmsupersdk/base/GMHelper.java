/*
 * Stand-in for the channel SDK's store service, which can't be had here. Each call prints one line
 * and keeps it with SuperHelper's; the open store waits for a top-up click, as its screen would.
 */
package com.qipa.gmsupersdk.base;

import android.app.Activity;

import com.qipa.gmsupersdk.constant.FunctionType;
import com.supersdk.presenter.SuperHelper;

public class GMHelper {
	private static final GMHelper api = new GMHelper();
	private IGmTopupListen topupListen;

	public static void init(Activity activity) {
		SuperHelper.receive("GMHelper.init");
	}

	public static GMHelper geApi() {
		return api;
	}

	public void openGMStore(FunctionType type, Activity activity, IGmTopupListen listen) {
		SuperHelper.receive("openGMStore " + type);
		topupListen = listen;
	}

	/** The player clicks top-up in the open store. */
	public void topupClick() {
		if (topupListen != null)
			topupListen.onTopupClick();
	}
}
