/*
 * Stand-in for the camera SDK's native library libSunnellSdk.so, which cannot be had. It reaches no
 * camera: it only exports the JNI function that EpidemicControlActivity declares, so the class loads.
 * No camera login ever happens, so loginCallBack and notifyAlarmCallBack are never called back, and
 * startNotify answers -1 (no notification started) for every handle.
 * Built by pom.xml with gcc into target/native/libSunnellSdk.so.
 */
#include <jni.h>

JNIEXPORT jint JNICALL
Java_com_lorbeDor_client_bat_EpidemicControlActivity_startNotify(JNIEnv *env, jobject self, jint handle)
{
    (void) env;
    (void) self;
    (void) handle;
    return -1;
}
