/*
 * native-lib: the key that prefs/UserPreferences opens its SecurePreferences store with
 * (utils/SecurePrefManagerKey.stringFromJNI). Built by the Maven build with gcc into target/native.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_nordavio_prosoft_nordavio_utils_SecurePrefManagerKey_stringFromJNI(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return (*env)->NewStringUTF(env, "nordavio-detailuser-store-key");
}
