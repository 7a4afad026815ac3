package com.calrania.Ogre.OgreInstance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: Robolectric, its host here, launches the manifest's launcher activity, lets it
 * run a moment, then closes it. Run with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, main).setup();
	}

	@Test
	public void run() throws Exception {
		ActivityController<? extends Activity> app = launch();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		app.pause().stop().destroy();
	}
}
