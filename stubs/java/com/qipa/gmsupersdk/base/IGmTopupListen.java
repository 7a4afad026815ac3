/* Stand-in for the channel SDK's store listener, which can't be had here. */
package com.qipa.gmsupersdk.base;

public interface IGmTopupListen {
	void onTopupClick();
}
