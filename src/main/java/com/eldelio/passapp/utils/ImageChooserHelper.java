/*
 * Gets one image for an activity or fragment, from the gallery or the camera. chooseFromGallery
 * and takePicture store the caller's request code, ask for permissions through BaseActivity, and
 * start the picker library only once granted. The host must forward onActivityResult here so the
 * library can deliver the image. onImagesChosen and onError then pass the first image's original
 * path, or the message, to ImageChooseCallback with the stored code. A refused permission reports
 * nothing.
 */
package com.eldelio.passapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.fragments.base.BaseFragment;

import java.util.List;

import pl.tajchert.nammu.PermissionCallback;

public class ImageChooserHelper implements ImagePickerCallback {

    private BaseActivity mBaseActivity;
    private ImageChooseCallback imageChooseCallback;
    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    /**
     * Camera output path, used to reinitialize a newly built camera picker.
     */
    private String pickerPath;
    /**
     * Echoed to the callback; calling pickImageSingle or takePictureSimple directly reuses the
     * last stored value, 0 if none.
     */
    private int requestCode;
    /**
     * When set, pickers are built on the fragment, so results arrive at the fragment's
     * onActivityResult.
     */
    private BaseFragment fragment;


    public ImageChooserHelper(BaseActivity baseActivity,
                              ImageChooseCallback imageChooseCallback) {
        this.mBaseActivity = baseActivity;
        this.imageChooseCallback = imageChooseCallback;
    }

    public ImageChooserHelper(BaseFragment baseFragment, BaseActivity baseActivity,
                              ImageChooseCallback imageChooseCallback) {
        this(baseActivity, imageChooseCallback);
        this.fragment = baseFragment;
    }


    public void chooseFromGallery(int requestCode) {
        this.requestCode = requestCode;
        mBaseActivity.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                pickImageSingle();
            }

            @Override
            public void permissionRefused() {

            }
        }, "Access External Storage Permission", "The app requires the External Storage permission to choose image from your Gallery");

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored without a callback; this requestCode is the activity code,
        // not the stored field.
        if (resultCode == Activity.RESULT_OK) {
            // 3111: image picked from the device, 4222: image taken with the camera
            if (requestCode == 3111) {
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(mBaseActivity);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == 4222) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(mBaseActivity);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }
    }

    @Override
    public void onError(String s) {
        imageChooseCallback.onError(s, requestCode);
    }


    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Only the first image is used; an empty list produces no callback.
        if (!list.isEmpty()) {
            imageChooseCallback.onImageChoose(list.get(0).getOriginalPath(), requestCode);
        }
    }

    public void pickImageSingle() {
        if(fragment != null) {
            imagePicker = new ImagePicker(fragment);
        }else {
            imagePicker = new ImagePicker(mBaseActivity);
        }
        imagePicker.setRequestId(1234);
        imagePicker.ensureMaxSize(1090, 1090);
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.shouldGenerateThumbnails(true);
        imagePicker.setImagePickerCallback(this);
        Bundle bundle = new Bundle();
        bundle.putInt("android.intent.extras.CAMERA_FACING", 1);
        imagePicker.pickImage();

    }

    public void takePicture(int requestCode) {
        this.requestCode = requestCode;
        // Storage permission is asked first and camera permission only after it is granted, so the
        // camera opens only when both are held.
        mBaseActivity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                mBaseActivity.requestPermission(Manifest.permission.CAMERA, new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        takePictureSimple();
                    }

                    @Override
                    public void permissionRefused() {

                    }
                }, "Access to Camera", "Allow PassApp to use your device's Camera");
            }

            @Override
            public void permissionRefused() {

            }
        }, "Access External Storage Permission", "The app requires the External Storage permission to choose image from your Gallery");

    }

    public void takePictureSimple() {
        if(fragment != null) {
            cameraPicker = new CameraImagePicker(fragment);
        }else {
            cameraPicker = new CameraImagePicker(mBaseActivity);
        }
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        // pickImage launches the camera and returns the output path, kept for onActivityResult.
        pickerPath = cameraPicker.pickImage();
    }

    public interface ImageChooseCallback {

        void onImageChoose(String selectedImage, int requestCode);

        void onError(String errorMessage, int requestCode);

    }
}
