/*
 * Stand-in for libk-security, the native library behind com.evbedor.libksecurity.KSecurity
 * (loaded with System.loadLibrary("k-security")), which is not available. Built by the Maven
 * build (pom.xml, execution "k-security-stub") for the machine's own architecture into
 * target/native/libk-security.so, which is on surefire's java.library.path.
 *
 * setArticleActivity points the intent at the article screen for the article type, the mapping
 * com.quaviza.manager.ArticleManager relies on:
 *   1, 2 -> com.quaviza.activity.articles.T12Activity (audio with subtitle lines)
 *   3, 4 -> com.quaviza.activity.articles.T34Activity (sentence-by-sentence reader)
 *   5, 6 -> com.quaviza.activity.VideoT5DetailActivity (course video)
 *   7    -> com.quaviza.activity.articles.T7Activity  (subtitled video)
 *   other types -> T12Activity, which corrects the type from the article it loads.
 *
 * newSecretKeySpec / newIvParameterSpec make AES keys of this stand-in's own: 16 fixed bytes
 * (the ASCII text "k-security/stub!" for keys, "k-security/iv-00" for IVs), each XORed with the
 * low byte of the id. They are not the original library's keys, and nothing hidden is decoded.
 */
#include <jni.h>

static const char KEY_BASE[16] = "k-security/stub!";
static const char IV_BASE[16] = "k-security/iv-00";

static const char *activity_for_type(jint type) {
    switch (type) {
        case 3:
        case 4:
            return "com/quaviza/activity/articles/T34Activity";
        case 5:
        case 6:
            return "com/quaviza/activity/VideoT5DetailActivity";
        case 7:
            return "com/quaviza/activity/articles/T7Activity";
        default:
            return "com/quaviza/activity/articles/T12Activity";
    }
}

static jbyteArray key_bytes(JNIEnv *env, const char base[16], jint id) {
    jbyte bytes[16];
    for (int i = 0; i < 16; i++) {
        bytes[i] = (jbyte) (base[i] ^ (id & 0xff));
    }
    jbyteArray array = (*env)->NewByteArray(env, 16);
    if (array != NULL) {
        (*env)->SetByteArrayRegion(env, array, 0, 16, bytes);
    }
    return array;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}

/* intent.setClass(context, <activity of type>); a missing class leaves NoClassDefFoundError pending. */
JNIEXPORT void JNICALL
Java_com_evbedor_libksecurity_KSecurity_setArticleActivity(JNIEnv *env, jobject self, jobject context,
                                                           jobject intent, jint type) {
    (void) self;
    jclass activity = (*env)->FindClass(env, activity_for_type(type));
    if (activity == NULL) return;
    jclass intent_class = (*env)->GetObjectClass(env, intent);
    jmethodID set_class = (*env)->GetMethodID(env, intent_class, "setClass",
                                              "(Landroid/content/Context;Ljava/lang/Class;)Landroid/content/Intent;");
    if (set_class == NULL) return;
    (*env)->CallObjectMethod(env, intent, set_class, context, activity);
}

/* new SecretKeySpec(key, "AES") */
JNIEXPORT jobject JNICALL
Java_com_evbedor_libksecurity_KSecurity_newSecretKeySpec(JNIEnv *env, jobject self, jobject context, jint id) {
    (void) self;
    (void) context;
    jclass spec_class = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    if (spec_class == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, spec_class, "<init>", "([BLjava/lang/String;)V");
    jbyteArray key = key_bytes(env, KEY_BASE, id);
    jstring algorithm = (*env)->NewStringUTF(env, "AES");
    if (init == NULL || key == NULL || algorithm == NULL) return NULL;
    return (*env)->NewObject(env, spec_class, init, key, algorithm);
}

/* new IvParameterSpec(iv) */
JNIEXPORT jobject JNICALL
Java_com_evbedor_libksecurity_KSecurity_newIvParameterSpec(JNIEnv *env, jobject self, jint id) {
    (void) self;
    jclass spec_class = (*env)->FindClass(env, "javax/crypto/spec/IvParameterSpec");
    if (spec_class == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, spec_class, "<init>", "([B)V");
    jbyteArray iv = key_bytes(env, IV_BASE, id);
    if (init == NULL || iv == NULL) return NULL;
    return (*env)->NewObject(env, spec_class, init, iv);
}
