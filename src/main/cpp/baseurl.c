/*
 * The native library "baseurl" that StaticLibrary loads. The original's values are hidden:
 * these are placeholders. The key and IV decode nothing, and the ad ids only name what they are.
 */
#include <jni.h>

#define VALUE(name, text) \
    JNIEXPORT jstring JNICALL Java_com_selrinor_solitaireclassic_StaticLibrary_##name(JNIEnv *env, jclass cls) { \
        return (*env)->NewStringUTF(env, text); \
    }

VALUE(getKey, "placeholder-key")
VALUE(getVector, "placeholder-iv")
VALUE(getAppIdAdmod, "admob-app-id")
VALUE(getAdmobRewardedId, "admob-rewarded-id")
VALUE(getAdmobInterestitialId, "admob-interstitial-id")
VALUE(getFacebookFullAdsId, "facebook-interstitial-id")
