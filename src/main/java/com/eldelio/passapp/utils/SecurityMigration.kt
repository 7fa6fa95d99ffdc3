/*
 * Migrates stored data from an older layout: migrateOldPreferences copies the old token,
 * release-configuration and push-token values into their current keys and then drops the old keys.
 * deleteFiles removes whichever paths exist among those given, such as the files directory and the
 * "http" cache folder that getAllCacheFiles lists, emptying each directory depth first.
 */
package com.eldelio.passapp.utils

import android.content.Context
import com.eldelio.passapp.security.SecurityHelper
import java.io.File
import java.util.LinkedList

class SecurityMigration(
        val sharedPrefManager: SharedPreferencesUtil,
        val securityHelper: SecurityHelper
) {

    /**
     * Deletes children before the directory itself, because File.delete does not remove a
     * directory that still has entries.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()) {
                deleteRecursive(child)
            }
        }
        fileOrDirectory.delete()
    }

    fun deleteFiles(files: MutableList<File>) {
        files
                .filter { it.exists() }
                .map { deleteRecursive(it) }
    }

    fun getAllCacheFiles(context: Context): MutableList<File> {
        val result = LinkedList<File>()
        result.add(context.filesDir)
        result.add(File(context.cacheDir, "http"))
        return result
    }

    fun migrateOldPreferences() {
        sharedPrefManager.saveTokens(
                sharedPrefManager.oldAccessToken,
                sharedPrefManager.oldRefreshToken
        )

        sharedPrefManager.saveAppReleaseConfigurations(
                sharedPrefManager.oldAppReleaseConfigurations
        )

        sharedPrefManager.setPushTokenSent(sharedPrefManager.oldPushToken)

        sharedPrefManager.deleteOldPreferences()
    }
}
