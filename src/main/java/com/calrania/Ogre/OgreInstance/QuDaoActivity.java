/*
 * Connects the native game engine to a channel SDK reached through SuperHelper and GMHelper.
 * onCreate sets up the engine view, passes the channel string to native code and starts the SDK;
 * each later lifecycle callback is forwarded to that SuperHelper. Login results go back to the
 * engine through sendDataToGame, and server-entry and store events go back through OgreJNILib.
 * setStringValue fills the shared server and role fields, which pay and submitExtraData then copy
 * into SDK requests.
 */
package com.calrania.Ogre.OgreInstance;

import E.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.qipa.gmsupersdk.base.GMHelper;
import com.qipa.gmsupersdk.base.IGmTopupListen;
import com.qipa.gmsupersdk.constant.FunctionType;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class QuDaoActivity extends OgreInstanceActivity {
	/**
	 * Set in onCreate and returned by getInstanceMe, so it stays null until the activity has been
	 * created.
	 */
	public static QuDaoActivity gameActive;

	public static String QUDAO_NAME = "XIANLINGUSER|sdkui|qudaochongzhi"; 

	String m_userName = "";
	String m_userId = "";
	String m_token = "";

	String sOrder;
	String sToken = "";
	/**
	 * Payment amount in yuan, derived in pay from the amount the caller passes in.
	 */
	float qian = 0;

	/**
	 * These are the defaults used by reports until setStringValue fills them in. An empty
	 * serverName means "no server entered yet" for case 800.
	 */
	String serverCode = "1";
	String serverName = "";
	String roleId = "0";
	String roleLevel = "1";
	String roleName = "";
	/**
	 * Set by case 800 when a level-up arrives before any server is known; case 2 sends the
	 * held-back report and clears the flag.
	 */
	boolean levelUpPending = false;

	private SuperHelper superHelper;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Builds an android.resource URI from the package name and the raw logo id.
		R_raw_logo = "android.resource://com.calrania.wohucanglong.xianling/" + R.raw.logo;
		
		initViewData(R.layout.ogre_main, R.id.button1, R.id.editText1, R.id.ogre_view,
				R.id.hidecontainer, R.id.videoView1);

		gameActive = this;

	    readChannelTxT();

		// The native side receives channel and QUDAO_NAME joined by "|"; readChannelTxT is called
		// just before, so it runs first.
		OgreJNILib.setQuDao(channel  + "|" + QUDAO_NAME);
		
		superHelper = SuperHelper.geApi();
		// Must come before any lifecycle callback below, since each of those calls superHelper.
		superHelper.activity_creat(gameActive, savedInstanceState);
		GMHelper.init(this);
		//退出监听，如果有渠道退出界面可替换，如果没有渠道退出界面删除即可
		superHelper.register_logoutListen(new LogoutListen() {
		@Override
		public void defeat(String s) {
			
			Log.i("Ogre","xianling logout failed!");
		}

		@Override
		public void logout_success(String s) {
			
			Log.i("Ogre","xianling onLogout");
			// A logout from the SDK tells the engine to go back to account selection.
			OgreJNILib.changeZhangHao();						
		}
		@Override
		public void logout_defeat(String s) {
		}
		});
	}
	
	public static  Object   getInstanceMe(){
		return gameActive;
	}

	public void openSDKLogin() {
		// XL login code//

		Log.i("Ogre", "openSDKLogin");

		// The SDK parses nothing itself; login_success receives a JSON string and reads
		// super_user_id and token from it. If parsing throws, the stack trace is printed and the
		// previously stored id and token (empty at first) are still sent.
		SuperHelper.geApi().login(new LoginListen() {
			@Override
			public void login_success(String s) {
				JSONObject jo = null;
				try {
					jo = new JSONObject(s);
					QuDaoActivity.this.m_userId = jo.getString("super_user_id");
					QuDaoActivity.this.m_token = jo.getString("token");
					Log.e("Ogre", "登录成功");

				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("Ogre","xianling login username: " + QuDaoActivity.this.m_userName + "  userId: " + QuDaoActivity.this.m_userId);
				
				// Sent as key/value pairs in order: "username" with the user id, then "password"
				// with the token.
				Vector<String> data = new Vector<String>();
				data.add("username");
				data.add(QuDaoActivity.this.m_userId);
				data.add("password");
				data.add(QuDaoActivity.this.m_token);
				QuDaoActivity.this.sendDataToGame(data, 0);
			}

			@Override
			public void defeat(String s) {
				Log.e("Ogre", "登录失败\n" + s);
			}

			@Override
			public void login_defeat(String s) {
				Log.e("Ogre", "登录失败\n" + s);
			}
		});
	}

	public void logOut() {
		Log.i("Ogre","logOut");
	// XL logout code//
		SuperHelper.geApi().logout(new LogoutListen() {
			@Override
			public void defeat(String s) {
				Log.e("Ogre", "注销失败\n" + s);
	}

	@Override
			public void logout_success(String s) {
				Log.i("Ogre", "注销成功\n" + s);

	}

	@Override
			public void logout_defeat(String s) {
				Log.e("Ogre", "注销失败\n" + s);

	}

	});
	}

	public void pay(float money, String orderName) {
		
		Log.i("Ogre","jifei java pay orderName:" + orderName + "Token: "+ sToken + "  money:" + money);

		mBackKeyHandler.post(new Runnable(){
		@Override
		public void run() {
			// Runs later on the handler's thread and writes the same value again.
			qian = money * 0.01f;
		}});

		// money is scaled by 0.01: 600 becomes 6.0, the total passed to setMoney below.
		qian = 0.01f * money;

		// XL pay code//
		SupersdkPay supersdkPay = new SupersdkPay();
	supersdkPay.setCount(1); // 购买道具数量
		// The order name serves as both the game order number and the goods id.
		supersdkPay.setGame_order_sn(orderName); // 游戏订单号
		supersdkPay.setGood_id(orderName); // 订单中商品的 ID
		supersdkPay.setGood_name("官银"); // 商品名称
		supersdkPay.setMoney(qian); // 商品总金额 单位：人民币元
		supersdkPay.setPay_time("" + System.currentTimeMillis()); // 商品上架时间
		supersdkPay.setRemark(""); // 订单备注（订单的附加参数。）
	// Role and server fields come from the latest setStringValue call, or from their defaults if
	// none has been made.
	supersdkPay.setRole_id(roleId); // 支付角色的 id
		supersdkPay.setRole_name(roleName); // 支付角色名称
		supersdkPay.setRole_level(roleLevel); // 支付角色当前等级
		supersdkPay.setService_id(serverCode); // 支付角色所在的区服 ID
		supersdkPay.setService_name(serverName); // 支付角色所在的区服名称

		SuperHelper.geApi().pay(supersdkPay, new PayListen() {
		@Override
			public void defeat(String s) {
				Log.e("zkf", "支付上报失败" + s);

			}

		@Override
			public void pay_success(String s) {
				Log.e("zkf", "支付上报成功" + s);

		}

		@Override
			public void pay_defeat(String s) {
				Log.e("zkf", "支付上报失败" + s);

		}

	});
	    }

	/**
	 * type labels the report; the callers here pass "enterserver", "levelup" or "createrole".
	 */
	private void submitExtraData(String type) {
		
		GameInfor gameInfor = new GameInfor();
		gameInfor.setRole_type(type);
	gameInfor.setService_name(serverName); // 区服名称
		gameInfor.setService_id(serverCode); // 区服代码
		gameInfor.setRole_id(roleId); // 角色 ID
		gameInfor.setRole_name(roleName); // 角色名称
		gameInfor.setRole_level(roleLevel); // 角色等级
//变化数据//
	gameInfor.setDescribe(""); // 描述
		gameInfor.setMoney("0");
		// Experience is filled with the role level, and money, vip and power are fixed values.
		gameInfor.setExperience(roleLevel);
		gameInfor.setVip("1"); // vip
		gameInfor.setPartyName("暂无"); // 工会名称
		gameInfor.setPower_value("1"); // 战斗力
		gameInfor.setRole_time("" + System.currentTimeMillis()); // 角色创建时间

		SuperHelper.geApi().setData(gameInfor, new GameInforListen() {
	@Override
		public void defeat(String s) {
			Log.e("Ogre", "上报角色失败\n" + s);

	}

		@Override
		public void game_info_success(String s) {
			Log.i("Ogre", "上报角色成功\n" + s);

}

		@Override
		public void game_info_defeat(String s) {
			Log.e("Ogre", "上报角色失败\n" + s);
}

	});
	}
	

	public void getUserName(String un) {
	}

/**
 * type chooses how str is parsed. Case 1 ("name@id") sets only the role. Case 2 sets the server
 * and role and sends the reports. Case 800 records a level. Case 801 records a newly created role.
 * Any other type does nothing.
 */
public void setStringValue(String str, int type){


			System.out.println("setStringValue type:"+type+"   str:"+str);

			switch (type) {

			case 1:
				// "Hero@42" sets roleName Hero and roleId 42, and "Hero" alone sets roleId "1". An
				// input of only "@" splits into no fields, so nothing changes.
				String[] roleFields = str.split("@");
				if (roleFields.length < 1) {

				} else {
					roleName = roleFields[0];
					if (roleFields.length < 2)
						roleId = "1";
					else
						roleId = roleFields[1];
				}
				break;
			case 2:
				String[] serverFields = str.split("@");
				if (serverFields.length < 1) {
					System.out
							.println("openFlowWindow str.split(@) size <1   str:"
									+ str);
				} else {
					// For "5@42@30": serverCode 5, serverName "server-5", roleId 42, roleLevel 30.
					// Missing fields fall back to "1".
					serverCode = serverFields[0];
					serverName = "server-" + serverCode;

					if (serverFields.length >= 2)
						roleId = serverFields[1];
					else
						roleId = "1";
					if (serverFields.length >= 3)
						roleLevel = serverFields[2];
					else
						roleLevel = "1";

					System.out.println("before openFlowWindow serverCode:"
							+ serverCode + "  roleId:" + roleId
							+ "   roleLevel:" + roleLevel +" channel:"+ channel);
					// The enter-server report goes first, then any level-up held back by case 800.
					submitExtraData("enterserver");
					if (levelUpPending) {
						submitExtraData("levelup");
						levelUpPending = false;
					}

				}
				break;

			// str is the new level. While no server is known, the report waits for case 2.
			case 800: //通知java层角色升级消息
				roleLevel = str;
				

				// Only case 2 and case 801 set serverName; until one of them runs it keeps its
				// empty default.
				if (serverName.isEmpty()) {
					levelUpPending = true;
				} else {
					submitExtraData("levelup");
				}
				
				break;
			case 801:

					System.out.print("create role: "+str);
					// Fields are serverCode;roleId;roleName, for example "5;42;Hero". The input
					// must have at least three fields, and the level is reset to "1".
					String[] newRoleFields = str.split(";");
					roleName = newRoleFields[2];
					serverCode = newRoleFields[0];
					roleId = newRoleFields[1];
					serverName = "server-" + serverCode;
					roleLevel = "1";	
					submitExtraData("createrole");
				break;

			default:
				break;
			}

}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
		

		boolean res = false;
		
		// The back key is never passed to the superclass. The SDK shows its exit prompt, and the
		// method returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			

			SuperHelper.geApi().EndGame(new LogoutGameListen() {
				@Override
				public void confirm()
				{
					System.out.println("我是游戏退出方法");
					QuDaoActivity.this.finish();
					// Confirming ends the whole process, not only this activity.
					System.exit(0);
				}
				@Override
				public void cancel()
				{
					System.out.println("我是游戏取消方法");
				}
				});
		
		}else{

			res = super.onKeyDown(keyCode, event);
		}

		return res;
	}

 @Override
	protected void onRestart() {
		super.onRestart();
		superHelper.activity_restart();
	}


@Override
	protected void onStart() {
		super.onStart();
		superHelper.activity_start();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("test", "onResume");
		superHelper.activity_resume();
}

 @Override
	protected void onPause() {
		super.onPause();
		superHelper.activity_pause();
}

 @Override
	protected void onStop() {
		super.onStop();
		superHelper.activity_stop();
} 
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		superHelper.activity_RequestPermissionsResult(requestCode, permissions, grantResults);
	}

	 @Override
	protected void onDestroy() {
		 Log.i("Ogre","6533 onDestroy");
		super.onDestroy();
		superHelper.activity_destroy();
}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		superHelper.activity_save_instance_state(outState);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		superHelper.activity_restore_instance_state(savedInstanceState);

	}
 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The SDK receives the result before the superclass does; onNewIntent and
		// onConfigurationChanged use the same order.
		superHelper.activity_Result(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);

	}
	
	@Override
	protected void onNewIntent(Intent intent) {

		superHelper.activity_newIntent(intent);
		super.onNewIntent(intent);

	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		superHelper.activity_configurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);

	}

	//选服
	public void selectServer(String serverName,final String serverId)
{
		// Only asks the SDK whether entry is allowed. The serverName parameter hides the field, so
		// the stored server used by reports is not changed here.
		Log.e("Ogre", "selectServer"+ "serverName:" + serverName + "serverId:" + serverId);
		GameInfor gameInfo = new GameInfor();
		gameInfo.setService_name(serverName);
		gameInfo.setService_id(serverId);
		SuperHelper.geApi().canEnter(gameInfo, new CanEnterListen(){
			@Override
			public void canEnterListen(boolean canEnter) {
				Log.i("zkf", "canEnter:" + canEnter);
				// The engine receives serverState 1 when entry is allowed and 0 when it is
				// refused.
				OgreJNILib.onSelectServer(serverName, serverId, canEnter?1:0);
			}
		});
}

	public void openSdkStore(final String storeType) {
		// Posted to the UI thread because the caller's thread is not known.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only "gm_store", "res_store" and "super_discount_store" open a store; any other
				// value does nothing.
				if (storeType.equals("gm_store")) {
					GMHelper.geApi().openGMStore(FunctionType.GMStore, QuDaoActivity.this,
							new IGmTopupListen() {
								@Override
								public void onTopupClick() {
									// A top-up click inside the store asks the engine to open its
									// own recharge.
									OgreJNILib.nativeSdkStoreOpenRecharge();
								}
							});
				} else if (storeType.equals("res_store")) {
					// No top-up listener is passed for the resources store.
					GMHelper.geApi().openGMStore(FunctionType.ResourcesStore, QuDaoActivity.this, null);
				} else if (storeType.equals("super_discount_store")) {
					GMHelper.geApi().openGMStore(FunctionType.SuperDiscount, QuDaoActivity.this, new IGmTopupListen() {
						@Override
						public void onTopupClick() {
							OgreJNILib.nativeSdkStoreOpenRecharge();
						}
					});
				}
			}
		});
	}
}
