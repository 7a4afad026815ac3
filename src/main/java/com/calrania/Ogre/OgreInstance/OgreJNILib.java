/*
 * Declares the static native entry points into the OgreClient library. The Java side calls them to
 * drive the engine: init, step, resize and destroy for its lifecycle, and others to pass touch,
 * gamepad, sensor and text input, device and storage details, channel and login data,
 * server-selection results and store events. Nothing here holds state; all of it sits on the
 * native side.
 */
package com.calrania.Ogre.OgreInstance;

public class OgreJNILib {
	public native static void keyBordInputFinsh(String sInput);
	public native static void onSelectServer(String serverName,String serverId,int serverState);
	public native static void onresume();
	public native static void onpause();
	public native static void callBack();
	public static native void nativeSetApkPath(String apkpath);
	public static native void sensorchanged(float x, float y, float z);
	
	public static native void natvieSetSdcardSizeInfo(long fs, long sdcardfreesize);
	
	public static native void nativeSetDeviceInfomation(String devicename, String androidsystemversion, String kits, String cpusetting, String cpunum, String internaltotalsize);
	public native static void init(String apkPath,int width,  int height);

	public static native void setQuDao(String qudao); 

	public static native void setOBBPath(String obbPath);

	public static native void setLoginDataFromQuDaoServerByteArray(byte[] data,int len);

	public static native void step();	

		static public native void changeZhangHao();	
		
		public  native static void nativeInitBitmapDC(int width,int height,byte[] pixels_argb8888);
		
		public native static void nativeSetEditTextDialogResult(byte[] bytesEditText);
		
		public static native void destroy();
		
	public static native void resize(int width,int height);
		

	/**
	 * Begin and end carry one pointer id with its coordinates. Move and cancel take arrays, so
	 * several pointers can be sent in one call.
	 */
	public static native void nativeTouchesEnd(int id, float x, float y);
	public static native void nativeTouchesMove(int []ids, float []xs, float []ys);
	public static native void nativeTouchesCancel(int []ids, float []xs, float []ys);
	public static native void nativeTouchesBegin(int id, float x, float y);
	public static native void nativePauseRender(boolean pause);
	

	public static native void nativeSetExternalAssetPath(String apkPath);
	public static native void nativeGamePadButtonEvent(int buttoncode,int action,int aaa);
	public static native void nativeGamePadYaoGanEvent(int buttoncode,int action,float caozuola,float caozuolb);
	
	public static native void nativeSdkStoreOpenRecharge();
	static {
		System.loadLibrary("OgreClient");
	}
}
