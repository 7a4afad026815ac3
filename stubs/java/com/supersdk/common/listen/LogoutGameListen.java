/* Stand-in for the channel SDK, which can't be had here: only the members the game calls. */
package com.supersdk.common.listen;

public interface LogoutGameListen {
	void confirm();
	void cancel();
}
