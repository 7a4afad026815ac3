/* Stand-in for the channel SDK, which can't be had here: only the members the game calls. */
package com.supersdk.common.listen;

public interface GameInforListen {
	void game_info_success(String s);
	void defeat(String s);
	void game_info_defeat(String s);
}
