/* Stand-in for the channel SDK, which can't be had here: only the members the game calls. */
package com.supersdk.common.listen;

public interface LogoutListen {
	void logout_success(String s);
	void defeat(String s);
	void logout_defeat(String s);
}
