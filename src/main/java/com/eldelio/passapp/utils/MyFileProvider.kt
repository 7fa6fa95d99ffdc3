/*
 * Turns a File into a content URI through the FileProvider registered under CACHE_PATH_NAME, using
 * the injected activity as context; one instance exists per activity scope.
 */
package com.eldelio.passapp.utils

import android.app.Activity
import android.net.Uri
import androidx.core.content.FileProvider
import com.belvelor.dagger.ScopeActivity
import java.io.File
import javax.inject.Inject

@ScopeActivity
class MyFileProvider @Inject constructor(private val context: Activity) {

  fun getUriForFile(file: File): Uri {

    val uriForFile = FileProvider.getUriForFile(
      context,
      CACHE_PATH_NAME,
      file
    )

    return uriForFile
  }

}
