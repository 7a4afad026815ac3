/*
 * Runs the native engine inside a GLSurfaceView with an OpenGL ES 2 context. The renderer starts
 * the engine on the first surface size, resizes it on later sizes and steps it once per frame.
 * Touches go to the engine by pointer id, typed text goes on a button click, and the logo video
 * plays over the content until it ends. onResume and onPause pass the lifecycle to both the view
 * and the engine, so initViewData must run before the first onResume.
 */
package com.calrania.Ogre.OgreInstance;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Hosts the native engine: its GL view, touches, typed text and the logo video shown at start.
 */
public class OgreInstanceActivity extends Activity {
	/** Uri of the logo video, set by the subclass before initViewData. */
	protected String R_raw_logo = "";
	/** The channel name, read from the assets file channel.txt by readChannelTxT. */
	protected String channel = "";
	protected Handler mBackKeyHandler = new Handler(Looper.getMainLooper());

	/**
	 * Set only in initViewData and dereferenced by onResume and onPause, so it is null until that
	 * call.
	 */
	private GLSurfaceView mOgreView;

	protected void readChannelTxT() {
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(getAssets().open("channel.txt"), StandardCharsets.UTF_8))) {
			// Only the first line is used, trimmed; an empty file leaves channel as it was.
			String line = reader.readLine();
			if (line != null)
				channel = line.trim();
		} catch (IOException e) {
			// A missing file lands here too, and channel keeps its earlier value, "" unless set
			// before.
			Log.i("Ogre", "channel.txt can't be read: " + e);
		}
	}

	/** Hands the type and the strings to the engine, each as UTF-8 text ended by a zero byte. */
	protected void sendDataToGame(Vector<String> data, int type) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Example: type 0 with data username, u1, password, t1 gives
		// "0\0username\0u1\0password\0t1\0", 26 bytes; lengths count UTF-8 bytes, not chars.
		bytes.writeBytes(String.valueOf(type).getBytes(StandardCharsets.UTF_8));
		bytes.write(0);
		for (String s : data) {
			bytes.writeBytes(s.getBytes(StandardCharsets.UTF_8));
			bytes.write(0);
		}
		byte[] array = bytes.toByteArray();
		// The length passed includes the final zero byte; empty data still sends the type and one
		// zero.
		OgreJNILib.setLoginDataFromQuDaoServerByteArray(array, array.length);
	}

	protected void initViewData(int layout, int button, int editText, int ogreView, int hideContainer, int videoView) {
		// Content must be set first, or every findViewById below returns null.
		setContentView(layout);

		mOgreView = findViewById(ogreView);
		// GLSurfaceView requires the client version before setRenderer, which also starts its GL
		// thread.
		mOgreView.setEGLContextClientVersion(2);
		mOgreView.setRenderer(new GLSurfaceView.Renderer() {
			// Renderer state on the GL thread: e.g. sizes 800x480 then 480x800 give init with 800
			// 480, then resize 480 800.
			private boolean started = false;

			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				if (started) {
					OgreJNILib.resize(width, height);
				} else {
					started = true;
					OgreJNILib.init(getPackageResourcePath(), width, height);
				}
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				OgreJNILib.step();
			}
		});
		mOgreView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only meaningful for the DOWN and UP cases; for ACTION_POINTER_DOWN it comes from
				// the action's index bits.
				int index = event.getActionIndex();
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					OgreJNILib.nativeTouchesBegin(event.getPointerId(index), event.getX(index), event.getY(index));
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					OgreJNILib.nativeTouchesEnd(event.getPointerId(index), event.getX(index), event.getY(index));
					break;
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_CANCEL:
					// Move and cancel carry every pointer, in parallel arrays ordered by pointer
					// index.
					int count = event.getPointerCount();
					int[] ids = new int[count];
					float[] xs = new float[count];
					float[] ys = new float[count];
					for (int i = 0; i < count; i++) {
						ids[i] = event.getPointerId(i);
						xs[i] = event.getX(i);
						ys[i] = event.getY(i);
					}
					if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
						OgreJNILib.nativeTouchesMove(ids, xs, ys);
					else
						OgreJNILib.nativeTouchesCancel(ids, xs, ys);
					break;
				}
				// Consuming every event, ignored kinds included, keeps the rest of each gesture
				// coming to this listener.
				return true;
			}
		});

		final EditText edit = findViewById(editText);
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OgreJNILib.keyBordInputFinsh(edit.getText().toString());
				// Cleared after sending, so each click sends only text typed since the last one.
				edit.setText("");
			}
		});

		final View hide = findViewById(hideContainer);
		final VideoView video = findViewById(videoView);
		// The container stays hidden until the completion listener shows it and hides the video.
		hide.setVisibility(View.GONE);
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				video.setVisibility(View.GONE);
				hide.setVisibility(View.VISIBLE);
			}
		});
		// R_raw_logo must hold a full Uri by now; the default "" gives an empty Uri.
		video.setVideoURI(Uri.parse(R_raw_logo));
		video.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mOgreView.onResume();
		OgreJNILib.onresume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mOgreView.onPause();
		OgreJNILib.onpause();
	}
}
