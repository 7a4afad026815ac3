/*
 * Launches the app's launcher activity, expected to be QuDaoActivity, before each test and drives
 * its jobs. Two records are checked: SuperHelper.received, the SDK calls in order, and the file
 * named by OGRE_CLIENT_LOG, where each engine call is expected as one line. launch deletes the
 * file and clears the list before starting, so only the current test's lines remain. The start
 * alone leaves five SDK lines and two engine lines, which the helpers and subList offsets skip.
 * signIn, sdkLogout, answerExit, setCanEnter and topupClick play the player's part.
 */
package com.calrania.Ogre.OgreInstance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import com.qipa.gmsupersdk.base.GMHelper;
import com.supersdk.presenter.SuperHelper;

import E.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Each job of the app, run through QuDaoActivity as Robolectric launches it. */
@RunWith(RobolectricTestRunner.class)
public class QuDaoActivityTest {
	/**
	 * Path.of throws NullPointerException if the variable is unset, so every test needs it.
	 */
	private final Path engineLog = Path.of(System.getenv("OGRE_CLIENT_LOG"));
	/**
	 * A static list, so it is cleared before each launch.
	 */
	private final List<String> sdk = SuperHelper.received;
	private ActivityController<QuDaoActivity> app;
	private QuDaoActivity activity;

	@Before
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Files.deleteIfExists(engineLog);
		sdk.clear();
		// The cast is unchecked; if the launcher were another activity, the assignment below would
		// throw ClassCastException.
		app = (ActivityController<QuDaoActivity>) StartApp.launch();
		activity = app.get();
	}

	private List<String> engine() throws Exception {
		// No file means nothing reached the engine, giving an empty list instead of an exception.
		return Files.exists(engineLog) ? Files.readAllLines(engineLog) : new ArrayList<>();
	}

	/** What reached the engine after the start's setQuDao and onresume. */
	private List<String> engineAfterStart() throws Exception {
		List<String> lines = engine();
		// Throws IndexOutOfBoundsException if the start wrote fewer than two lines.
		return lines.subList(2, lines.size());
	}

	private String lastReport() {
		// Throws on an empty list; after launch it holds at least the five start lines.
		return sdk.get(sdk.size() - 1);
	}

	@Test
	public void startShowsTheEngineAndJoinsTheSdk() throws Exception {
		assertSame(activity, QuDaoActivity.getInstanceMe());
		assertTrue(activity.findViewById(R.id.ogre_view) instanceof GLSurfaceView);
		assertEquals("xianling", activity.channel);
		assertTrue(engine().contains("setQuDao xianling|XIANLINGUSER|sdkui|qudaochongzhi"));
		// setup only goes as far as resumed, so no pause line appears yet.
		assertEquals(List.of("activity_creat", "GMHelper.init", "register_logoutListen", "activity_start",
				"activity_resume"), sdk);
	}

	@Test
	public void lifecycleReachesTheSdkAndTheEngine() throws Exception {
		Bundle state = new Bundle();
		// The expected list shows the save before the stop and the restore after the restart's
		// start.
		app.pause().saveInstanceState(state).stop().restart().restoreInstanceState(state).resume();
		activity.onActivityResult(7, Activity.RESULT_OK, null);
		app.newIntent(new Intent("again"));
		app.configurationChange(new Configuration());
		activity.onRequestPermissionsResult(3, new String[] { "p" }, new int[] { 0 });
		app.pause().stop().destroy();
		assertEquals(List.of("activity_creat", "GMHelper.init", "register_logoutListen", "activity_start",
				"activity_resume", "activity_pause", "activity_save_instance_state", "activity_stop",
				"activity_restart", "activity_start", "activity_restore_instance_state", "activity_resume",
				"activity_Result 7 -1", "activity_newIntent again", "activity_configurationChanged",
				"activity_RequestPermissionsResult 3 [p]", "activity_pause", "activity_stop", "activity_destroy"),
				sdk);
		// Lines starting with "on" are only the engine's lifecycle calls here: the start's resume,
		// then one pause and resume, then the final pause.
		assertEquals(List.of("onresume", "onpause", "onresume", "onpause"),
				engine().stream().filter(l -> l.startsWith("on")).toList());
	}

	@Test
	public void signInSendsTheAccountOnlyWhenOneIsSignedIn() throws Exception {
		// An account must be signed in first, or login answers login_defeat and nothing reaches
		// the engine.
		SuperHelper.geApi().signIn("u1", "t1");
		activity.openSDKLogin();
		assertTrue(engine().contains("setLoginDataFromQuDaoServerByteArray 0 username u1 password t1"));

		// Deleting the log makes it visible that the second login, after logOut cleared the
		// account, sends nothing.
		Files.delete(engineLog);
		activity.logOut();
		activity.openSDKLogin();
		assertEquals(List.of("login", "logout", "login"), sdk.subList(sdk.size() - 3, sdk.size()));
		assertFalse(Files.exists(engineLog));
	}

	@Test
	public void logoutFromTheSdkChangesAccount() throws Exception {
		SuperHelper.geApi().sdkLogout();
		// sdkLogout calls the listener registered at start, which is expected to send only
		// changeZhangHao.
		assertEquals(List.of("changeZhangHao"), engineAfterStart());
	}

	@Test
	public void payHandsOneOrderWithTheRoleAndIsUnpaid() {
		activity.setStringValue("Hero@77", 1);
		// Type 1 takes name@id and type 2 takes server@id@level, so the order has role Hero, id
		// 77, server 5 and level 30.
		activity.setStringValue("5@77@30", 2);
		// 648 becomes money 6.48, so the amount is read in hundredths.
		activity.pay(648, "A1");
		for (String field : new String[] { "count=1", "game_order_sn=A1", "good_id=A1", "good_name=官银", "money=6.48",
				"role_id=77", "role_name=Hero", "role_level=30", "service_id=5", "service_name=server-5" })
			assertTrue(field, lastReport().startsWith("pay ") && lastReport().contains(field));
		// Payments fail unless setPaid(true) is called, so the first zf log ends with the failure
		// text.
		assertTrue(ShadowLog.getLogsForTag("zkf").get(0).msg.endsWith("unpaid"));
	}

	@Test
	public void roleReportsFollowTheTypes() {
		activity.setStringValue("12", 800);
		activity.setStringValue("Hero@77", 1);
		// Level, name and an empty type 3 report nothing; the last line is still the start's.
		activity.setStringValue("", 3);
		assertEquals("activity_resume", lastReport());

		// Entering a server gives two reports: enterserver, then levelup with the level just
		// given.
		activity.setStringValue("5@77@12", 2);
		assertTrue(sdk.get(sdk.size() - 2).startsWith("setData {role_type=enterserver, service_name=server-5, "
				+ "service_id=5, role_id=77, role_name=Hero, role_level=12"));
		assertTrue(lastReport().startsWith("setData {role_type=levelup"));

		activity.setStringValue("13", 800);
		assertTrue(lastReport().startsWith("setData {role_type=levelup, service_name=server-5, service_id=5, "
				+ "role_id=77, role_name=Hero, role_level=13"));

		// Type 801 splits on semicolons as server;id;name and reports a new role at level 1.
		activity.setStringValue("6;88;Maker", 801);
		assertTrue(lastReport().startsWith("setData {role_type=createrole, service_name=server-6, service_id=6, "
				+ "role_id=88, role_name=Maker, role_level=1"));

		activity.setStringValue("1@88@4", 2);
		// The levelup reports server 1, the server from the latest type 2, not the created role's
		// server 6.
		activity.setStringValue("5", 800);
		assertTrue(lastReport().startsWith("setData {role_type=levelup, service_name=server-1, service_id=1, "));
	}

	@Test
	public void serverChoiceTellsTheEngineWhetherItCanEnter() throws Exception {
		activity.selectServer("S1", "1001");
		SuperHelper.geApi().setCanEnter(false);
		activity.selectServer("S2", "1002");
		// canEnter lives in the static SuperHelper instance, so it is set back to true for later
		// tests.
		SuperHelper.geApi().setCanEnter(true);
		assertTrue(engine().containsAll(List.of("onSelectServer S1 1001 1", "onSelectServer S2 1002 0")));
	}

	@Test
	public void storesOpenByTypeAndTopUpReachesTheEngine() throws Exception {
		for (String store : new String[] { "gm_store", "res_store", "super_discount_store" }) {
			activity.openSdkStore(store);
			// GMHelper keeps only the last store's listener, so each click goes to the store just
			// opened.
			GMHelper.geApi().topupClick();
		}
		activity.openSdkStore("unknown");
		// subList(5) skips the start lines; "unknown" is expected to open no store.
		assertEquals(List.of("openGMStore GMStore", "openGMStore ResourcesStore", "openGMStore SuperDiscount"),
				sdk.subList(5, sdk.size()));
		// Only two of the three top-up clicks are expected to reach the engine.
		assertEquals(List.of("nativeSdkStoreOpenRecharge", "nativeSdkStoreOpenRecharge"), engineAfterStart());
	}

	@Test
	public void backKeyExitsOnlyWhenConfirmed() {
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertFalse(sdk.contains("EndGame"));
		// Back is not consumed either, but it opens the exit dialog; declining leaves the activity
		// running.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		SuperHelper.geApi().answerExit(false);
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// Turns System.exit(0) into a SecurityException so the JVM survives; the empty
		// checkPermission lets the manager be installed and removed. On Java 18 and later,
		// setSecurityManager throws unless the JVM runs with java.security.manager=allow.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertEquals("exit 0", assertThrows(SecurityException.class, () -> SuperHelper.geApi().answerExit(true))
					.getMessage());
		} finally {
			// Removed in finally so a failing assertion cannot leave exits blocked for later
			// tests.
			System.setSecurityManager(null);
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void engineViewDrawsTakesTouchesAndTextAndPlaysTheLogo() throws Exception {
		GLSurfaceView view = activity.findViewById(R.id.ogre_view);
		// There is no getter, and Robolectric runs no GL thread, so the renderer is taken from the
		// view's field and called directly.
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
		renderer.onSurfaceChanged(null, 800, 480);
		renderer.onSurfaceChanged(null, 480, 800);
		renderer.onDrawFrame(null);
		touch(view, MotionEvent.ACTION_DOWN, 10, 20);
		// ACTION_POINTER_INDEX_SHIFT is 8, so this is 5 | 256 = 261, a pointer-down for index 1,
		// which is pointer id 1 at 30,40.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 10, 20, 30, 40);
		touch(view, MotionEvent.ACTION_MOVE, 11, 21, 31, 41);
		touch(view, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 11, 21, 31, 41);
		touch(view, MotionEvent.ACTION_CANCEL, 11, 21);
		EditText edit = activity.findViewById(R.id.editText1);
		edit.setText("hello");
		activity.findViewById(R.id.button1).performClick();
		assertEquals("", edit.getText().toString());
		// Each touch line lists id:x,y for the pointers sent, as the listener passed them.
		assertEquals(List.of("init " + activity.getPackageResourcePath() + " 800 480", "resize 480 800", "step",
				"nativeTouchesBegin 0:10,20", "nativeTouchesBegin 1:30,40", "nativeTouchesMove 0:11,21 1:31,41",
				"nativeTouchesEnd 1:31,41", "nativeTouchesCancel 0:11,21", "keyBordInputFinsh hello"),
				engineAfterStart());

		VideoView video = activity.findViewById(R.id.videoView1);
		View hidden = activity.findViewById(R.id.hidecontainer);
		assertEquals("android.resource://com.calrania.wohucanglong.xianling/" + R.raw.logo,
				shadowOf(video).getVideoURIString());
		assertEquals(View.GONE, hidden.getVisibility());
		// No video actually plays, so the completion listener is fired by hand.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertEquals(View.GONE, video.getVisibility());
		assertEquals(View.VISIBLE, hidden.getVisibility());
	}

	private static void touch(View view, int action, float... xy) {
		// Coordinates come as x,y pairs; pointer ids are the pair indexes 0 to count-1.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			pointers[i] = new MotionEvent.PointerProperties();
			pointers[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// After the pointers come metaState 0, buttonState 0, x and y precision 1, deviceId 0,
		// edgeFlags 0, source 0 and flags 0; dispatchTouchEvent delivers the event to the view's
		// OnTouchListener.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
