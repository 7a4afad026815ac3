/*
 * Stand-in for the channel SDK's sign-in, billing and report services, which can't be had here.
 * Each call prints one line with its data and keeps it in `received`; the members that are not the
 * SDK's own take the part of its screens: a player signing in, a logout from its menu, an exit
 * dialog, a server that refuses entry.
 */
package com.supersdk.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SuperHelper {
	public static final List<String> received = new ArrayList<>();
	private static SuperHelper api;

	private String userId;
	private String token;
	private boolean paid;
	private boolean canEnter = true;
	private LogoutListen logoutListen;
	private LogoutGameListen exitListen;

	public static SuperHelper geApi() {
		if (api == null)
			api = new SuperHelper();
		return api;
	}

	public static void receive(String line) {
		System.out.println("SDK " + line);
		received.add(line);
	}

	/** The player signs in on the SDK's login screen. */
	public void signIn(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	/** Only a test's own call makes a payment go through. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setCanEnter(boolean canEnter) {
		this.canEnter = canEnter;
	}

	/** The player logs out from the SDK's own menu. */
	public void sdkLogout() {
		receive("sdkLogout");
		userId = null;
		if (logoutListen != null)
			logoutListen.logout_success("logout");
	}

	/** The player answers the exit dialog that EndGame opened. */
	public void answerExit(boolean confirm) {
		LogoutGameListen listen = exitListen;
		exitListen = null;
		if (confirm)
			listen.confirm();
		else
			listen.cancel();
	}

	public void login(LoginListen listen) {
		receive("login");
		if (userId == null) {
			listen.login_defeat("no account signed in");
			return;
		}
		try {
			listen.login_success(new JSONObject().put("super_user_id", userId).put("token", token).toString());
		} catch (Exception e) {
			listen.defeat(e.toString());
		}
	}

	public void logout(LogoutListen listen) {
		receive("logout");
		userId = null;
		listen.logout_success("logout");
	}

	public void register_logoutListen(LogoutListen listen) {
		receive("register_logoutListen");
		logoutListen = listen;
	}

	public void pay(SupersdkPay pay, PayListen listen) {
		receive("pay " + pay);
		if (paid)
			listen.pay_success("paid");
		else
			listen.pay_defeat("unpaid");
	}

	public void setData(GameInfor infor, GameInforListen listen) {
		receive("setData " + infor);
		listen.game_info_success("reported");
	}

	public void canEnter(GameInfor infor, CanEnterListen listen) {
		receive("canEnter " + infor);
		listen.canEnterListen(canEnter);
	}

	public void EndGame(LogoutGameListen listen) {
		receive("EndGame");
		exitListen = listen;
	}

	public void activity_creat(Activity activity, Bundle savedInstanceState) { receive("activity_creat"); }
	public void activity_start() { receive("activity_start"); }
	public void activity_restart() { receive("activity_restart"); }
	public void activity_resume() { receive("activity_resume"); }
	public void activity_pause() { receive("activity_pause"); }
	public void activity_stop() { receive("activity_stop"); }
	public void activity_destroy() { receive("activity_destroy"); }
	public void activity_save_instance_state(Bundle outState) { receive("activity_save_instance_state"); }
	public void activity_restore_instance_state(Bundle savedInstanceState) { receive("activity_restore_instance_state"); }
	public void activity_newIntent(Intent intent) { receive("activity_newIntent " + intent.getAction()); }
	public void activity_configurationChanged(Configuration newConfig) { receive("activity_configurationChanged"); }

	public void activity_Result(int requestCode, int resultCode, Intent data) {
		receive("activity_Result " + requestCode + " " + resultCode);
	}

	public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		receive("activity_RequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
	}
}
