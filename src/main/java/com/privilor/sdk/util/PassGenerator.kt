/*
 * Builds the dynamic pass payload: decoded serial bytes, a 4-byte big-endian Unix time in seconds,
 * then decoded signature bytes, re-encoded as one Base64 string without line breaks. The time
 * field changes every second, so calls in different seconds produce different strings.
 */
package com.privilor.sdk.util

import android.util.Base64
import androidx.annotation.WorkerThread
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException

internal class PassGenerator {

    @WorkerThread
    internal fun generateDynamicPass(serial: String?, serialSignature: String?): String? {
        val baos = ByteArrayOutputStream()
        val daos = DataOutputStream(baos)

        try {
            val serialByteArray = Base64.decode(serial, Base64.NO_WRAP)
            val serialSignatureByteArray = Base64.decode(serialSignature, Base64.NO_WRAP)
            // Current seconds minus 300, e.g. 2,000,000 ms gives 2,000 − 300 = 1,700.
            val expireAt = (System.currentTimeMillis() / 1000).toInt() - (5 * 60)

            daos.write(serialByteArray) // write serial to stream
            daos.writeInt(expireAt)   // write timestamp to stream
            daos.write(serialSignatureByteArray) // write signature to stream

            daos.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val passingData = baos.toByteArray()
        return Base64.encodeToString(passingData, Base64.NO_WRAP)
    }
}
