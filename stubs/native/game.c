/*
 * Stand-in for the game's native library "game" (the Cocos2d-x engine and the game's C++ code):
 * the natives of CallNative. Each prints what the engine was told through Java's System.out.
 */
#include <jni.h>

static void say(JNIEnv *env, const char *what) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jclass printStream = (*env)->GetObjectClass(env, out);
    jmethodID println = (*env)->GetMethodID(env, printStream, "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, what));
}

JNIEXPORT void JNICALL Java_com_jalnoren_bbmodule_system_jni_CallNative_gamePause(JNIEnv *env, jclass cls) {
    say(env, "[game] gamePause");
}

JNIEXPORT void JNICALL Java_com_jalnoren_bbmodule_system_jni_CallNative_gameResume(JNIEnv *env, jclass cls) {
    say(env, "[game] gameResume");
}

JNIEXPORT void JNICALL Java_com_jalnoren_bbmodule_system_jni_CallNative_gameExit(JNIEnv *env, jclass cls) {
    say(env, "[game] gameExit");
}
