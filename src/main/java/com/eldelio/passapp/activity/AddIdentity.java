/*
 * Runs an identity-capture flow: an optional tutorial, then photos of a card's front and, for most
 * types, its back, then a selfie uploaded with the card images. Button taps and activity results
 * drive it. The scan dialog starts camera or gallery capture, and onActivityResult routes each
 * result by request code to cropping, to DetectIDAsync, which caches the card image, or to
 * MatchFaceAsync, which uploads. Their callbacks move the view flipper through IdentityPages.
 * Progress lives in static fields, so it outlives recreate() and can be read by the background
 * tasks.
 */
package com.eldelio.passapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.cache.CacheManager;
import com.eldelio.passapp.data.model.Identity;
import com.eldelio.passapp.enums.IDType;
import com.eldelio.passapp.enums.IdentityPages;
import com.eldelio.passapp.fragments.IdentityTutorialFragment;
import com.eldelio.passapp.navigation.Navigator;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.BufferedInputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pl.tajchert.nammu.PermissionCallback;

import retrofit2.Response;

public class AddIdentity extends BaseActivity {
    /**
     * Request codes 100 and 200 separate card shots from selfies in onActivityResult, while
     * gallery picks use the literal 300.
     */
    public static final int PICK_IMAGE_CAMERA = 100;
    public static final int SELFI_IMAGE_CAMERA = 200;
    public static final int REQUEST_CODE_ADD_IDENTITY = 0x384;
    /**
     * Result code 0x258 (600) is set by sendResult once the server creates a new identity.
     */
    public static final int RESULT_IDENTITY_ADDED = 0x258;
    public static final String IDENTITY_ID_KEY = "IDENTITY_ID_KEY";
    /**
     * This extra carries the IDType ordinal, not its name, and is read back with
     * IDType.values()[...], so reordering IDType changes which type an int maps to.
     */
    public static final String IDENTITY_TYPE_KEY = "ID_TYPE_KEY";
    public static final String FIRST_IDENTITY_KEY = "FIRST_IDENTITY_KEY";
    static final String TAG = AddIdentity.class.getSimpleName();
    /**
     * These fields are static rather than per-instance, so they survive recreate() and are shared
     * with the background tasks. onCreate reloads scanningFront, idType, identityId and
     * firstIdentity, but never clears updatedServer, which stays true once any upload has finished
     * in this process.
     */
    private static boolean scanningFront = true;
    private static boolean firstIdentity;
    private static boolean updatedServer;
    private static long identityId;
    private static IDType idType;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(com.privilor.R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_dots)
    TabLayout tabLayout;
    @BindView(R.id.action_btn)
    Button actionBtn;
    AlertDialog scanDialog;
    /**
     * Tracks the page on screen so ActionBtnClick knows what the single action button does; only
     * GoToPage changes it.
     */
    IdentityPages currentPage = IdentityPages.Tutorial;
    /**
     * Handles MatchFaceAsync's outcome on the UI thread: success shows the verified page, and
     * anything else shows a dialog.
     */
    final FaceMatchCallback faceMatchCallback = new FaceMatchCallback() {
        @Override
        public void Successful() {
            GoToPage(IdentityPages.IdentityVerified);
        }

        @Override
        public void Failure(Boolean isMatched) {
            String msg = "Please check your internet connection & swipe down to refresh";
            String title = "Network Problem";
            AlertDialog.Builder dialogBuilder;
            DialogInterface.OnClickListener performActionListener;
            dialogBuilder = new AlertDialog.Builder(AddIdentity.this);
            dialogBuilder.setCancelable(false);
            performActionListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    GoForSelfi();
                }
            };
            dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            // A null isMatched means the upload never reported a result and is treated as a
            // network problem, whose Try again reopens the selfie camera. An explicit false
            // switches to the mismatch dialog, whose Try again restarts the whole activity with
            // recreate().
            if (isMatched != null && !isMatched) {
                msg = "Your Selfie doesn't match the photo your provided\nPlease try again";
                title = "Mismatch";
                // Setting the negative button a second time replaces Cancel, so the mismatch
                // dialog offers Continue instead. Continue reports RESULT_OK only if an upload has
                // reached the server.
                dialogBuilder.setNegativeButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (updatedServer)
                            setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
                performActionListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        recreate();
                    }
                };
            }
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(msg);
            dialogBuilder.setPositiveButton("Try again", performActionListener);
            dialogBuilder.show();
        }
    };

    /**
     * Shows the flipper child whose position equals the enum ordinal, so IdentityPages must list
     * its constants in the same order as the flipper's children. currentPage is set before the
     * switch, so for FaceDetected with a cached selfie, ActionBtnClick already sees FaceDetected
     * and calls GoForSelfi without waiting for a tap.
     */
    private void GoToPage(IdentityPages pageIndex) {
        int index = pageIndex.ordinal();
        currentPage = pageIndex;
        switch (pageIndex) {
            case Tutorial:
                actionBtn.setText("Get Started");
                break;

            case IdentityVerified:
                actionBtn.setText("Done");
                break;
            case FaceDetected:
                viewPager.setVisibility(View.VISIBLE);
                // Car_License keeps the button's previous label here.
                if (idType != IDType.Car_License)
                    actionBtn.setText("Take Selfie");
                if (SelfieExists())
                    ActionBtnClick();
        }
        viewFlipper.setDisplayedChild(index);
    }

    /**
     * The camera path opens the in-app camera screen with the caller's request code. The gallery
     * path ignores requestCode and always uses 300, which onActivityResult sends on to cropping.
     */
    private void ProvideImage(boolean fromCamera, int requestCode) {
        if (fromCamera)
            Navigator.navigateToCustomCameraActivity(this, requestCode);
        else {
            Intent intent = new Intent();
            // Show only images, no videos or anything else
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            // Always show the chooser (if there are multiple options available)

            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 300);
        }
    }

    /**
     * A first identity always needs a new selfie. Otherwise a non-empty cached selfie file makes
     * GoToPage open the selfie camera straight away.
     */
    private boolean SelfieExists() {
        if (firstIdentity)
            return false;
        File selfieFile = CacheManager.Identities.GetSelfiePicFile(this);
        return selfieFile.exists() && selfieFile.length() > 0;
    }

    private void sendResult(int resultCode) {

        setResult(resultCode);
    }

    /**
     * One button serves every page. The method is synchronized so that calls from the click
     * listener, onCreate, GoToPage and the detection-failure dialog run one at a time.
     */
    @OnClick(R.id.action_btn)
    public synchronized void ActionBtnClick() {
        switch (currentPage) {
            case Tutorial:
                // scanningFront decides which side is requested, so a retry after a failed save
                // asks again for that same side.
                DisplayScanDialog(scanningFront);
                break;
            case FaceDetected:
                GoForSelfi();
                break;
            case IdentityVerified:
                finish();
                break;
        }
    }

    /**
     * Only two-sided types get a side suffix. PassPort and Fan_ID fall outside the switch and keep
     * the empty text, so their title has no front or back wording.
     */
    public void DisplayScanDialog(boolean frontSide) {
        String sideTxt = "";
        switch (idType) {
            case National_ID:
            case Student_ID:
            case Club_ID:
            case Car_License:
            case Driver_License:
            case HEALTH:
            case GENERIC:
                sideTxt = frontSide ? " front side" : " back side";
                break;
        }
        // Dismissing a dialog still on screen keeps a repeat call, such as the back-side prompt
        // after a front scan, from stacking two dialogs.
        if (scanDialog != null && scanDialog.isShowing())
            scanDialog.dismiss();

        CharSequence[] items = {"Take Photo", "Choose from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(AddIdentity.this);
        builder.setTitle("Scan your " + Identity.getIDDisplayName(idType) + sideTxt);
        builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                // The camera path waits for the runtime permission before
                                // launching. On refusal the dialog just closes and the page stays
                                // as it was.
                                requestPermission(Manifest.permission.CAMERA, new PermissionCallback() {
                                            @Override
                                            public void permissionGranted() {
                                                dialog.dismiss();
                                                ProvideImage(true, PICK_IMAGE_CAMERA);
                                            }

                                            @Override
                                            public void permissionRefused() {
                                                dialog.dismiss();
                                            }
                                        }, "Camera Permission Required",
                                        "PassApp needs to access your camera in order to take a picture of your " + Identity.getIDDisplayName(idType));
                                break;
                            case 1:
                                ProvideImage(false, 300);
                                break;
                        }
                        // This runs for both items right after the choice, so the dialog closes
                        // while the permission prompt or gallery chooser is still pending.
                        dialog.dismiss();

                    }
                }
        );
        scanDialog = builder.create();
        scanDialog.show();
    }

    /**
     * A refused permission leaves the page unchanged with no message, and the button still routes
     * here on the next tap.
     */
    public void GoForSelfi() {
        requestPermission(Manifest.permission.CAMERA, new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        ProvideImage(true, SELFI_IMAGE_CAMERA);
                    }

                    @Override
                    public void permissionRefused() {

                    }
                }, "Camera Permission Required",
                "PassApp needs to access your camera in order to take a Selfie");
    }

    @Override
    public void onPointerCaptureChanged(boolean b) {

    }

    /**
     * Routes each returned image by request code. A camera shot of the card (100) is decoded and
     * saved directly, a gallery pick (300) goes to the cropper first and the cropped result is
     * saved the same way, and a selfie (200) is uploaded. resultCode is never checked, so a
     * cancelled pick arrives with null data and the resulting exception is caught and only
     * printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            BufferedInputStream imageStream;
            Bitmap pic;
            // Trace for a National_ID: the first success flips scanningFront to false and opens
            // the back-side dialog, and the second success shows FaceDetected. PassPort and Fan_ID
            // reach FaceDetected after one image.
            final DetectionCallback detectionCallback = new DetectionCallback() {
                @Override
                public void Successful() {
                    switch (idType) {
                        case PassPort:
                        case Fan_ID:
                            GoToPage(IdentityPages.FaceDetected);
                            break;
                        case Car_License:
                        case National_ID:
                        case Student_ID:
                        case Club_ID:
                        case Driver_License:
                        case HEALTH:
                        case GENERIC:
                            if (scanningFront) {
                                scanningFront = false;
                                DisplayScanDialog(false);
                            } else {
                                GoToPage(IdentityPages.FaceDetected);
                            }
                            break;
                    }
                }

                // Ok re-runs the current page's action, which on the tutorial page reopens the
                // scan dialog for the same side.
                @Override
                public void Failure(String errorMsg) {
                    AlertDialog.Builder dialogBuilder;
                    dialogBuilder = new AlertDialog.Builder(AddIdentity.this);
                    dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActionBtnClick();
                        }
                    });
                    dialogBuilder.setMessage(errorMsg);
                    dialogBuilder.show();
                }
            };
            if (requestCode == PICK_IMAGE_CAMERA) {
                imageStream = new BufferedInputStream(getContentResolver().openInputStream(data.getData()));
                pic = BitmapFactory.decodeStream(imageStream);
                // decodeStream returns null for data it cannot read, and DetectIDAsync then
                // reports that as a save failure.
                imageStream.close();
                new DetectIDAsync(new WeakReference<Context>(this), detectionCallback).execute(pic);

            } else if (requestCode == 300) {
                // Crops are capped at 2048 by 2048, and the cropper returns under its own request
                // code, handled below.
                CropImage.activity(data.getData())
                        .setMultiTouchEnabled(true)
                        .setMaxCropResultSize(2048, 2048)
                        .start(this);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) { // Cropping done
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                imageStream = new BufferedInputStream(getContentResolver().openInputStream(result.getUri()));
                pic = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                // The bitmap is passed twice, but the task reads only params[0].
                new DetectIDAsync(new WeakReference<Context>(this), detectionCallback).execute(pic, pic);


            } else if (requestCode == SELFI_IMAGE_CAMERA) {//validate id and selfie
                imageStream = new BufferedInputStream(getContentResolver().openInputStream(data.getData()));
                pic = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                new MatchFaceAsync(new WeakReference<Context>(this), faceMatchCallback).execute(pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three extras are required; without any one of them the activity finishes at once.
     * Injection and view binding come before any use of actionBtn or viewPager. scanningFront is
     * reset because the static value left by an earlier screen may still be false.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_identity);
        activityComponent.inject(this);
        ButterKnife.bind(this);
        scanningFront = true;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(IDENTITY_TYPE_KEY) &&
                bundle.containsKey(IDENTITY_ID_KEY) && bundle.containsKey(FIRST_IDENTITY_KEY)) {
            // An int outside IDType's range throws ArrayIndexOutOfBoundsException here.
            idType = IDType.values()[bundle.getInt(IDENTITY_TYPE_KEY)];
            identityId = bundle.getLong(IDENTITY_ID_KEY);
            firstIdentity = bundle.getBoolean(FIRST_IDENTITY_KEY);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("Identity Capture");
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
            PagerAdapter pagerAdapter =
                    new PagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Keeps all three tutorial pages alive, so their fragments are not rebuilt while
            // swiping.
            viewPager.setOffscreenPageLimit(3);
            tabLayout.setupWithViewPager(viewPager);
            // Only a first identity sees the tutorial; others hide the pager and go straight to
            // the front-side scan dialog.
            if (firstIdentity) {
                viewPager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                ActionBtnClick();
            }
        } else finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    private interface DetectionCallback {
        void Successful();

        void Failure(String errorMsg);
    }

    private interface FaceMatchCallback {
        void Successful();

        void Failure(Boolean isMatched);
    }

    /**
     * Saves one card image to the identity cache off the UI thread, filed under idType and the
     * side scanningFront names at that moment. A non-cancelable progress dialog blocks input
     * meanwhile. Slot 0 of the result array holds any exception the save throws.
     */
    private final class DetectIDAsync extends AsyncTask<Bitmap, Void, Object[]> {
        final DetectionCallback callback;
        WeakReference<Context> contextRef;
        ProgressDialog progressDialog;
        Bitmap bitmap;

        DetectIDAsync(WeakReference<Context> ctx, DetectionCallback callback) {
            this.contextRef = ctx;
            this.callback = callback;
        }

        @Override
        protected Object[] doInBackground(Bitmap... params) {
            Object[] results = new Object[5];
            try {
                bitmap = params[0];
                // scanningFront is read here, before Successful flips it, so the first image is
                // stored as the front and the next as the back.
                CacheManager.Identities.SaveID(contextRef.get(), idType, bitmap, scanningFront);
            } catch (Exception e) {
                e.printStackTrace();
                results[0] = e;
            }
            return results;
        }

        @Override
        protected void onPostExecute(Object[] result) {
            Log.d(TAG, "onPostExecute called, results : " + result);
            progressDialog.dismiss();
            // Failure also covers a null bitmap, as when the picked file could not be decoded.
            if (result[0] != null || bitmap == null)
                callback.Failure("Could not save the scanned picture, please try again");
            else
                callback.Successful();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(contextRef.get());
            progressDialog.setTitle("Processing");
            progressDialog.setMessage("Please wait ..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Caches the selfie, then builds multipart parts from the cached front image, the back image
     * for two-sided types, and the selfie. When no identity id exists yet, it creates the identity
     * on the server with a blocking call. Slot 0 becomes TRUE only when the task reaches its end,
     * and slot 1 holds a newly created identity.
     */
    private final class MatchFaceAsync extends AsyncTask<Bitmap, Void, Object[]> {
        private final FaceMatchCallback matchCallback;
        WeakReference<Context> contextRef;
        ProgressDialog progressDialog;

        public MatchFaceAsync(WeakReference<Context> ctx, FaceMatchCallback faceMatchCallback) {
            this.contextRef = ctx;
            this.matchCallback = faceMatchCallback;
        }

        @Override
        protected Object[] doInBackground(Bitmap... params) {
            Object[] results = new Object[2];
            try {
                Bitmap selfie = params[0];

                CacheManager.Identities.SaveSelfie(contextRef.get(), selfie);

                // File names carry the current time in milliseconds, and the .jpg suffix is what
                // guessContentTypeFromName uses to choose image/jpeg.
                String idFrontSide = CacheManager.Identities.GetPicFileName(idType, true) + "_" + new Date().getTime() + ".jpg";
                MultipartBody.Part id_front_side = MultipartBody.Part.createFormData("user_identity.front_image", idFrontSide,
                        RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(idFrontSide)),
                                CacheManager.Identities.GetPicFile(contextRef.get(), idType, true)));
                MultipartBody.Part id_back_side = null;
                // PassPort and Fan_ID have no back side, so id_back_side stays null for them.
                if (idType == IDType.PassPort || idType == IDType.Fan_ID) {
                } else {
                    String idBackSide = CacheManager.Identities.GetPicFileName(idType, false) + "_" + new Date().getTime() + ".jpg";
                    id_back_side = MultipartBody.Part.createFormData("user_identity.back_image", idBackSide,
                            RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(idBackSide)),
                                    CacheManager.Identities.GetPicFile(contextRef.get(), idType, false)));
                }
                String selfiePic = CacheManager.Identities.GetSelfiePicFileName() + ".jpg";
                MultipartBody.Part profile_avatar = MultipartBody.Part.createFormData("user_identity.profile_avatar", selfiePic,
                        RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(selfiePic)),
                                CacheManager.Identities.GetSelfiePicFile(contextRef.get())));

                // The type is sent as its ordinal in plain text, so both ends must agree on the
                // order of IDType.
                RequestBody rIdType = RequestBody.create(MediaType.parse("text/plain"),
                        String.valueOf(idType.ordinal()));
                // Only an id of 0 triggers creation. The new id is stored in the static
                // identityId, so a retry through the network dialog does not create a second
                // identity. With a nonzero id no request is sent and the task goes on to report
                // TRUE.
                if (identityId == 0) {//need creation
                    Log.d("logs_", "identity = 0");
                    Response<Identity> createResponse = IOObservables.getAPI().createIdentity(rIdType,
                            id_front_side, id_back_side, profile_avatar).execute();

                    // A failed or empty response returns with slot 0 still null, which
                    // onPostExecute turns into the network-problem dialog.
                    if (createResponse.body() != null && createResponse.isSuccessful()) {
                        cacheManager.saveIdentity(createResponse.body());
                        sendResult(RESULT_IDENTITY_ADDED);
                        identityId = createResponse.body().getId();
                        results[1] = createResponse.body();
                        Log.d("logs_response1", createResponse.body().getId() + "\t" + createResponse.message());
                    } else {
                        Log.d("logs_response1", createResponse.code() + "\t" + createResponse.message());
                        return results;
                    }
                }

                // Records that an upload finished, so the mismatch dialog's Continue can report
                // RESULT_OK.
                updatedServer = true;
                results[0] = Boolean.TRUE;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return results;
        }

        @Override
        protected void onPostExecute(Object[] result) {
            Log.d(TAG, MatchFaceAsync.class.getSimpleName() + ", onPostExecute called, result : " + result[0]);
            progressDialog.dismiss();
            Boolean isMatched = (Boolean) result[0];
            Identity updatedId = (Identity) result[1];
            Log.d("logs_", "Matching face");
            // Anything but TRUE, including null after an exception, goes to Failure.
            if (Boolean.TRUE.equals(isMatched))
                matchCallback.Successful();
            else
                matchCallback.Failure(isMatched);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(contextRef.get());
            progressDialog.setTitle("Submitting");
            progressDialog.setMessage("Please wait ..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Serves three tutorial pages, each an IdentityTutorialFragment built for its position from 0
     * to 2. getCount limits positions to that range, so the pager never reaches the null fallback.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager mgr) {
            super(mgr);
        }

        @Override
        public Fragment getItem(int pos) {
            switch (pos) {
                case 0:
                case 1:
                    return IdentityTutorialFragment.newInstance(pos);
                case 2:
                    return IdentityTutorialFragment.newInstance(pos);
            }
            return null;
        }

        @Override
        public int getCount() {
            return (3);
        }
    }
}
