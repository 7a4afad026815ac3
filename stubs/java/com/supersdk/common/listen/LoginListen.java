/* Stand-in for the channel SDK, which can't be had here: only the members the game calls. */
package com.supersdk.common.listen;

public interface LoginListen {
	void login_success(String s);
	void defeat(String s);
	void login_defeat(String s);
}
