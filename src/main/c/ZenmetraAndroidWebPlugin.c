/*
 * The native side of ZenmetraHashCalculator: a 64-bit average hash of a picture.
 */
#include <jni.h>

/*
 * pixels holds width x height pixels of 4 bytes (R, G, B, A), rows from the top. The picture is
 * split into an 8 x 8 grid; a cell's bit is set where its mean of R+G+B is above the mean of the
 * 64 cell means. Cell k, row by row from the top left, is bit 7 - k%8 of byte k/8. A cell with no
 * pixels counts as 0.
 */
JNIEXPORT void JNICALL Java_com_zenmetra_webview_ZenmetraHashCalculator_GetHash(
        JNIEnv *env, jobject calculator, jbyteArray pixels, jint width, jint height, jbyteArray hash) {
    double sums[64] = {0};
    long counts[64] = {0};
    jbyte *data = (*env)->GetByteArrayElements(env, pixels, NULL);
    if (data == NULL) return;
    for (jint y = 0; y < height; y++) {
        int row = (int) ((long) y * 8 / height);
        for (jint x = 0; x < width; x++) {
            int cell = row * 8 + (int) ((long) x * 8 / width);
            const unsigned char *pixel = (const unsigned char *) data + ((long) y * width + x) * 4;
            sums[cell] += pixel[0] + pixel[1] + pixel[2];
            counts[cell]++;
        }
    }
    (*env)->ReleaseByteArrayElements(env, pixels, data, JNI_ABORT);

    double means[64];
    double total = 0;
    for (int k = 0; k < 64; k++) {
        means[k] = counts[k] ? sums[k] / counts[k] : 0;
        total += means[k];
    }
    jbyte bits[8] = {0};
    for (int k = 0; k < 64; k++) {
        if (means[k] > total / 64) bits[k / 8] |= (jbyte) (1 << (7 - k % 8));
    }
    (*env)->SetByteArrayRegion(env, hash, 0, 8, bits);
}
