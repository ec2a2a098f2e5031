/*
 * Stand-in for the native library of com.xm.ark.encode.EncodeUtils, which this source tree does
 * not hold. The build compiles it to target/native/lib.so (EncodeUtils loads the library by a
 * hidden name, which here is empty). It lets the SDK's requests run: the encrypt and decrypt
 * calls hand their text back as it is, and a signature is the FNV-1a hash (hex) of its inputs.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

static uint64_t fnv(uint64_t hash, const char *text) {
    for (; text && *text; text++) {
        hash = (hash ^ (unsigned char) *text) * 1099511628211ULL;
    }
    return hash;
}

static jstring sign(JNIEnv *env, jstring first, jstring second, jlong time) {
    const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : NULL;
    const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : NULL;
    char number[32], out[17];
    snprintf(number, sizeof number, "%lld", (long long) time);
    uint64_t hash = fnv(fnv(fnv(14695981039346656037ULL, a), b), number);
    snprintf(out, sizeof out, "%016llx", (unsigned long long) hash);
    if (a) (*env)->ReleaseStringUTFChars(env, first, a);
    if (b) (*env)->ReleaseStringUTFChars(env, second, b);
    return (*env)->NewStringUTF(env, out);
}

#define SAME(name) JNIEXPORT jstring JNICALL Java_com_xm_ark_encode_EncodeUtils_##name( \
    JNIEnv *env, jclass type, jstring text) { return text; }
SAME(aDe1) SAME(aDe2) SAME(aDe3) SAME(aEn1) SAME(aEn2) SAME(aEn3) SAME(decryptByPublic)

JNIEXPORT jstring JNICALL Java_com_xm_ark_encode_EncodeUtils_signRequestBody(JNIEnv *env, jclass type, jstring body) {
    return sign(env, body, NULL, 0);
}

JNIEXPORT jstring JNICALL Java_com_xm_ark_encode_EncodeUtils_doSign(JNIEnv *env, jclass type, jstring a, jstring b, jlong time) {
    return sign(env, a, b, time);
}

JNIEXPORT jstring JNICALL Java_com_xm_ark_encode_EncodeUtils_doOpenSign(JNIEnv *env, jclass type, jstring a, jstring b, jlong time) {
    return sign(env, b, a, time);
}
