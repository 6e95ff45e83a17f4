/* Stand-in for the app's native library "keys": returns the stand-in backend's API key (its
 * setting "apiKey" in stubs/backend/seed.json), Base64 encoded as the app expects. */
#include <jni.h>

static jstring key(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "YnJpZ2h0cGF0aC1zdGFuZC1pbi1rZXk=");
}

JNIEXPORT jstring JNICALL Java_com_cydanix_mishrajitechnical_utils_VolleyApi_getMyApiKey(JNIEnv *env, jobject self) {
    return key(env);
}

JNIEXPORT jstring JNICALL Java_com_cydanix_mishrajitechnical_utils_VolleyMultipartRequest_getMyApiKey(JNIEnv *env, jobject self) {
    return key(env);
}
