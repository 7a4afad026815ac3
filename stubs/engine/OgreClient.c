/*
 * Stand-in for the native engine libOgreClient, which can't be had here: just the natives that the
 * Java code calls. Each call prints one line, its name and arguments, and appends it to the file
 * that OGRE_CLIENT_LOG names when that is set.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

#define NATIVE(name) JNIEXPORT void JNICALL Java_com_calrania_Ogre_OgreInstance_OgreJNILib_##name

static void emit(const char *fmt, ...)
{
	char line[4096];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(line, sizeof line, fmt, ap);
	va_end(ap);
	printf("engine %s\n", line);
	fflush(stdout);
	const char *path = getenv("OGRE_CLIENT_LOG");
	FILE *f = path ? fopen(path, "a") : NULL;
	if (f) {
		fprintf(f, "%s\n", line);
		fclose(f);
	}
}

static void emit_string(JNIEnv *env, const char *name, jstring s)
{
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	emit("%s %s", name, c);
	(*env)->ReleaseStringUTFChars(env, s, c);
}

static void emit_touches(JNIEnv *env, const char *name, jintArray ids, jfloatArray xs, jfloatArray ys)
{
	char line[2048];
	int n = snprintf(line, sizeof line, "%s", name);
	jsize count = (*env)->GetArrayLength(env, ids);
	jint *i = (*env)->GetIntArrayElements(env, ids, NULL);
	jfloat *x = (*env)->GetFloatArrayElements(env, xs, NULL);
	jfloat *y = (*env)->GetFloatArrayElements(env, ys, NULL);
	for (jsize k = 0; k < count && n < (int)sizeof line - 64; k++)
		n += snprintf(line + n, sizeof line - n, " %d:%g,%g", i[k], x[k], y[k]);
	(*env)->ReleaseIntArrayElements(env, ids, i, JNI_ABORT);
	(*env)->ReleaseFloatArrayElements(env, xs, x, JNI_ABORT);
	(*env)->ReleaseFloatArrayElements(env, ys, y, JNI_ABORT);
	emit("%s", line);
}

NATIVE(setQuDao)(JNIEnv *env, jclass c, jstring qudao) { emit_string(env, "setQuDao", qudao); }
NATIVE(keyBordInputFinsh)(JNIEnv *env, jclass c, jstring s) { emit_string(env, "keyBordInputFinsh", s); }
NATIVE(changeZhangHao)(JNIEnv *env, jclass c) { emit("changeZhangHao"); }
NATIVE(nativeSdkStoreOpenRecharge)(JNIEnv *env, jclass c) { emit("nativeSdkStoreOpenRecharge"); }
NATIVE(onresume)(JNIEnv *env, jclass c) { emit("onresume"); }
NATIVE(onpause)(JNIEnv *env, jclass c) { emit("onpause"); }
NATIVE(step)(JNIEnv *env, jclass c) { emit("step"); }
NATIVE(resize)(JNIEnv *env, jclass c, jint w, jint h) { emit("resize %d %d", w, h); }

NATIVE(init)(JNIEnv *env, jclass c, jstring apkPath, jint w, jint h)
{
	const char *p = (*env)->GetStringUTFChars(env, apkPath, NULL);
	emit("init %s %d %d", p, w, h);
	(*env)->ReleaseStringUTFChars(env, apkPath, p);
}

NATIVE(onSelectServer)(JNIEnv *env, jclass c, jstring name, jstring id, jint state)
{
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *i = (*env)->GetStringUTFChars(env, id, NULL);
	emit("onSelectServer %s %s %d", n, i, state);
	(*env)->ReleaseStringUTFChars(env, name, n);
	(*env)->ReleaseStringUTFChars(env, id, i);
}

/* The data is zero-ended UTF-8 strings, one after the other; they are printed space-separated. */
NATIVE(setLoginDataFromQuDaoServerByteArray)(JNIEnv *env, jclass c, jbyteArray data, jint len)
{
	char text[2048];
	if (len < 0 || len >= (jint)sizeof text || len > (*env)->GetArrayLength(env, data))
		len = 0;
	(*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *)text);
	for (jint k = 0; k < len; k++)
		if (text[k] == '\0')
			text[k] = k + 1 < len ? ' ' : '\0';
	text[len] = '\0';
	emit("setLoginDataFromQuDaoServerByteArray %s", text);
}

NATIVE(nativeTouchesBegin)(JNIEnv *env, jclass c, jint id, jfloat x, jfloat y) { emit("nativeTouchesBegin %d:%g,%g", id, x, y); }
NATIVE(nativeTouchesEnd)(JNIEnv *env, jclass c, jint id, jfloat x, jfloat y) { emit("nativeTouchesEnd %d:%g,%g", id, x, y); }

NATIVE(nativeTouchesMove)(JNIEnv *env, jclass c, jintArray ids, jfloatArray xs, jfloatArray ys)
{
	emit_touches(env, "nativeTouchesMove", ids, xs, ys);
}

NATIVE(nativeTouchesCancel)(JNIEnv *env, jclass c, jintArray ids, jfloatArray xs, jfloatArray ys)
{
	emit_touches(env, "nativeTouchesCancel", ids, xs, ys);
}
