/*
 * Chooses QR content: public passes return their stored passingData unchanged; others get a fresh
 * payload from the lazily created PassGenerator.
 */
package com.privilor.sdk.util

import com.privilor.sdk.model.base.Pass

internal class PassUtils {

    private val passGenerator by lazy { PassGenerator() }

    internal fun generatePassingData(pass: Pass): String? {
        return if (pass.passingDataType == Pass.PASSING_DATA_TYPE_PUBLIC){
            pass.passingData
        } else {
            passGenerator.generateDynamicPass(pass.serial, pass.serialSignature)
        }
    }
}
