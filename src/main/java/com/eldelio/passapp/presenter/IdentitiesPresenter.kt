/*
 * Manages the user's identity documents. It renders cached identities and refreshes them from the
 * server, and it deletes them on the server first and then in the cache. It also shares their
 * images. Lists are always rendered from the cache, so a server refresh works by saving into the
 * cache and then rendering again. Sharing downloads each side's image with Picasso and writes it
 * as "<type name> front.png" or "<type name> back.png" under the images folder of the injected
 * cache directory. It then sends file-provider URIs for those files in a multi-file share intent.
 */
package com.eldelio.passapp.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import com.eldelio.passapp.R
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.api.response.PagedResponse
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.User
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.MyFileProvider
import com.eldelio.passapp.view.IdentitiesView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.adapter.rxjava.HttpException

const val IMAGES_FILE_NAME = "images"
const val FRONT_IMAGE_NAME = " front.png"
const val BACK_IMAGE_NAME = " back.png"

class IdentitiesPresenter @Inject internal constructor() : BasePresenter<IdentitiesView?>() {

    /**
     * Root of the images folder that the save methods write into and that handleIdentitySides
     * builds paths from.
     */
    @Inject lateinit var cacheDir: File

    @Inject lateinit var picasso: Picasso

    /**
     * Turns the image files into content URIs that another app can read once it is granted
     * permission.
     */
    @Inject lateinit var fileProvider: MyFileProvider

    // Picasso holds its targets weakly, so the pending image loads are kept here.
    private var frontTarget: Target? = null
    private var backTarget: Target? = null

    fun getUser(): User? {
        return cacheManager.currentUser
    }

    fun getIdentitiesFromDataBase(): List<Identity> {
        return cacheManager.allIdentities
    }

    fun getIdentityCount(): Int {
        return cacheManager.getIdentityCount()
    }

    /**
     * Cached identities are shown at once. With network, a server refresh follows and renders
     * again from the updated cache.
     */
    private fun checkConnectivity() {
        view?.renderIdentitiesAdapterItems(getIdentitiesFromDataBase())
        if (connectivity.haveNetworkConnection()) {
            callGetIdentitiesAPI()
        }
    }

    fun displayIdentitiesList() {
        checkConnectivity()
    }

    fun callDeleteIdentityAPI(identity: Identity?) {
        identity?.let {
            view?.showLoading(false)
            // The identity id is widened to Long for the request. The identity is removed from the
            // cache only after a successful response, so a failed request leaves it cached.
            IOObservables.deleteIdentity(identity.id.toLong()).enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    if (response.isSuccessful) {
                        view?.hideLoading()
                        deleteIdentity(identity)
                        view?.onIdentityDeleted()
                    } else {
                        handleError(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    view?.hideLoading()
                    handleError(t)
                }
            })
        }
    }

    fun callGetIdentitiesAPI() {
        // Unlike the delete call, no loading indicator is shown while this runs.
        IOObservables.getIdentities().enqueue(object : Callback<PagedResponse<Identity?>?> {
            override fun onResponse(call: Call<PagedResponse<Identity?>?>, response: Response<PagedResponse<Identity?>?>) {
                if (response.isSuccessful) {
                    val identitiesResponse = response.body()
                    if (identitiesResponse != null) {
                        // Null entries are filtered out before saving. The view is then rendered
                        // from the whole cache, not only from this response.
                        identitiesResponse.records?.let { cacheManager.saveIdentities(it.filterNotNull()) }
                    }
                    view?.renderIdentitiesAdapterItems(cacheManager.allIdentities)
                }
            }

            override fun onFailure(call: Call<PagedResponse<Identity?>?>, t: Throwable) {
                handleError(t)
            }
        })
    }

    fun callUpdateProfileVerifiedAPI() {
        // Sends the plain-text body "true". Both callbacks are empty, so the outcome is not passed
        // on.
        IOObservables.getAPI().updateProfileIsVerified(RequestBody.create("text/plain".toMediaTypeOrNull(), "true")).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
            }
        })
    }

    fun deleteIdentity(identity: Identity) {
        cacheManager.deleteIdentity(identity)
    }

    /**
     * Builds URIs in front-then-back order from the type's side count. A count of 2 gives front
     * and back, and 1 gives front only. Any other count, or a null identity or type, gives an
     * empty list. It only names the files; createBitmapFromIdentityImages is what writes them.
     */
    fun handleIdentitySides(identity: Identity?): ArrayList<Uri> {
        val path = File(cacheDir, "images")
        val files = ArrayList<Uri>()
        when (identity?.identityType?.sides) {
            2 -> {
                val frontImageFile = getFrontImage(identity.getType().name, path)
                files.add(fileProvider.getUriForFile(frontImageFile))
                val backImageFile = getBackImage(identity.getType().name, path)
                files.add(fileProvider.getUriForFile(backImageFile))
            }
            1 -> {
                val frontImageFileOnly = getFrontImage(identity.getType().name, path)
                files.add(fileProvider.getUriForFile(frontImageFileOnly))
            }
        }
        return files
    }

    private fun getFrontImage(identityTypeName: String, path: File): File {
        return File(path, "$identityTypeName front.png")
    }

    private fun getBackImage(identityTypeName: String, path: File): File {
        return File(path, "$identityTypeName back.png")
    }

    // writes the bitmap into the "images" folder of the cache dir
    fun saveFrontImage(identityTypeName: String, mutableBitmap: Bitmap) {
        // mkdirs creates the folder on first use, and an existing file with the same name is
        // overwritten. The data is JPEG at quality 90. If the file cannot be opened, an
        // IOException goes to the caller, and createBitmapFromIdentityImages catches it.
        val path = File(cacheDir, "images")
        val imageName = "$identityTypeName front.png"
        path.mkdirs()
        val f = FileOutputStream("$path/$imageName")
        mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 90, f)
        f.close()
    }

    // writes the bitmap into the "images" folder of the cache dir
    fun saveBackImage(identityTypeName: String, mutableBitmap: Bitmap) {
        // Same steps as saveFrontImage, but the file gets the back suffix.
        val path = File(cacheDir, "images")
        val imageName = "$identityTypeName back.png"
        path.mkdirs()
        val f = FileOutputStream("$path/$imageName")
        mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 90, f)
        f.close()
    }

    /**
     * Front and back load independently, each from its own coroutine on the main dispatcher.
     * onWritten is called after a side's write attempt, even if it threw an IOException, and also
     * when that side's load fails. It can therefore run on the IO dispatcher or on the main
     * thread, and once for each side that reaches one of those points.
     */
    fun createBitmapFromIdentityImages(identity: Identity, onWritten: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.Main) {
            val target: Target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    bitmap?.let {
                        // A mutable RGB_565 copy is made before the IO hand-off, so the file write
                        // works on its own bitmap and not on Picasso's.
                        val mutableBitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                saveFrontImage(identity.type.name, mutableBitmap)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            onWritten()
                        }
                    }
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    onWritten()
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            // Assigning here replaces any target kept from an earlier call.
            frontTarget = target
            picasso.load(identity.frontImage).into(target)
        }

        GlobalScope.launch(Dispatchers.Main) {
            val target: Target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    bitmap?.let {
                        // Same copy-then-write path as the front side, but saved under the back
                        // file name.
                        val mutableBitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                saveBackImage( identity.type.name, mutableBitmap)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            onWritten()
                        }
                    }
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    onWritten()
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            backTarget = target
            picasso.load(identity.backImage).into(target)
        }
    }


    fun shareIdentityImages(identity: Identity?) {
        if (identity != null) {
            val files = handleIdentitySides(identity)
            // Waits until each shared side's image is written (or could not be loaded), so the
            // URIs below point at whole files. The images load on the main thread, so callers
            // share from another one.
            val written = CountDownLatch(files.size)
            createBitmapFromIdentityImages(identity) { written.countDown() }
            written.await()
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND_MULTIPLE
                // The MIME type comes from the provider for the first URI. With an empty file list
                // the latch starts at zero, and files[0] throws; the catch below swallows that, so
                // nothing is shared.
                intent.type = view?.context?.contentResolver?.getType(files[0])
                // Lets the receiving app read the content URIs without holding its own permission
                // for the provider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
                // If no view is attached, the safe calls skip this and no chooser is shown.
                view?.context?.startActivity(Intent.createChooser(intent,
                        view?.context?.getString(R.string.share_message)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Same value as getIdentityCount, read fresh from the cache on each access.
     */
    val addedIdentitiesCount: Int get() {
        return getIdentityCount()
    }

    /**
     * Looked up only in the cache; the result is null when the cache has no identity with that id.
     */
    fun getIdentity(identityId: Int): Identity? {
        return cacheManager.getIdentity(identityId)
    }

}
