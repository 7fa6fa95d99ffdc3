/*
 * Lets the user set a display name and an avatar, with SettingsPresenter doing the loading and
 * saving and calling back through the SettingsView methods. The name field drives the Continue
 * button, which sends the trimmed name and, when one has been picked and saved, an avatar file.
 * Avatar picking goes from a two-item dialog through ImageChooserHelper to onImageChoose, which
 * crops the picture with Picasso, writes it to a file on an IO thread and shows it as a circle. A
 * successful save leads to the home screen and closes the activity with RESULT_OK.
 */
package com.eldelio.passapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvelor.dagger.component.FragmentComponent;
import com.belvelor.util.MaterialDialogUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.fragments.base.BaseFragment;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.SettingsPresenter;
import com.eldelio.passapp.utils.AndroidUtilities;
import com.eldelio.passapp.utils.ImageChooserHelper;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.eldelio.passapp.view.SettingsView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetProfileFragment extends BaseFragment implements SettingsView, ImageChooserHelper.ImageChooseCallback {

    /**
     * Request codes handed to ImageChooserHelper; onActivityResult forwards every result to it.
     */
    public static final int ACTIVITY_SELECT_PICTURE = 13;
    public static final int ACTIVITY_TAKE_IMAGE = 14;
    /**
     * A picked picture is scaled and centre-cropped to a square of this many pixels, 1024 by 1024,
     * before it is saved.
     */
    private static final int USER_PROFILE_MAX_SIZE = 1024;

    @Inject
    SettingsPresenter settingsPresenter;
    @BindView(R.id.edit_text_name)
    EditText nameEditText;
    @BindView(R.id.button_continue)
    Button continueButton;
    @BindView(com.privilor.R.id.image_view_user)
    ImageView userImageView;

    /**
     * 0 means first-time setup: the title becomes setup_your_account and the default avatar is
     * shown. Read from the activity's intent, 0 when the extra is absent.
     */
    int profileMode;

    /**
     * Null until a picked picture has been saved; onContinueClick uses it to choose the updateUser
     * overload.
     */
    private File updatedImagePath;
    private Subscription subscription;
    private Subscription saveSubscription;
    // Picasso keeps a Target weakly: held here, the picked picture is not lost to the garbage collector mid-load.
    private Target pickedImageTarget;

    ImageChooserHelper imageChooser;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SetProfileMode{
    }

    private void showDefaultImage(){
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.set_up_profile_avatar_background));
        DrawableCompat.setTint(drawable, Color.WHITE);
        userImageView.setImageDrawable(DrawableCompat.unwrap(drawable));
    }

    /**
     * Reuses the current dialog from getMaterialDialog by changing its text; only when that is
     * null is a new progress dialog built.
     */
    private void showLoading(String message){
        if (getMaterialDialog() != null) {
            getMaterialDialog().setContent(message);
        } else {
            showMaterialDialog(MaterialDialogUtil.getProgressDialog(getContext(), "", message)
                    .titleColorRes(android.R.color.black)
                    .widgetColorRes(R.color.primary)
                    .build());
        }
    }

    @Override
    public void hideLoading() {
        dismissMaterialDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageChooser.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.button_continue)
    void onContinueClick(){
        // Trimmed, so "  Ann " is sent as "Ann"; the name watcher keeps the button disabled while
        // the field holds only spaces.
        String name = nameEditText.getText().toString().trim();
        if(updatedImagePath != null){
            settingsPresenter.updateUser(name, updatedImagePath);
        }
        else
            settingsPresenter.updateUser(name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: it sets settingsPresenter and baseActivity, which the next
        // lines use.
        FragmentComponent.Companion
                .init(this)
                .inject(this);
        settingsPresenter.setView(this);
        profileMode = getActivity().getIntent().getIntExtra("SET_PROFILE_MODE", 0);
        imageChooser = new ImageChooserHelper(this, baseActivity, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_set_profile, container, false);
    }

    @Override
    public void onDestroyView() {
        // Ends the name watcher subscribed in onViewCreated and any image save still running.
        subscription.unsubscribe();
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onError(String type, int requestCode) {
        // Posted to the UI thread, so the chooser may call this from any thread; showError also
        // dismisses the loading dialog.
        getActivity().runOnUiThread(()-> showError(type));
    }

    @Override
    public void onImageChoose(String path, int requestCode) {
        getActivity().runOnUiThread(()-> {
            // The decoded bitmap comes back to onBitmapLoaded, which writes it to a file; the view
            // is then filled from that file, not from this bitmap.
            Picasso.with(getContext()).load(Uri.fromFile(new File(path))).resize(USER_PROFILE_MAX_SIZE, USER_PROFILE_MAX_SIZE).centerCrop().into(pickedImageTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    saveSubscription = AndroidUtilities.saveBitmap(getContext(), bitmap)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(file -> {
                                Picasso.with(getContext())
                                        .load(file)
                                        .fit().centerInside()
                                        .placeholder(R.drawable.avatar_background)
                                        .transform(ImageLoadingUtil.getCircularTransformation())
                                        .into(userImageView);
                                // Set only after a successful save, so a failed load or save keeps
                                // any earlier picked file.
                                updatedImagePath = file;
                                hideLoading();
                            }, throwable -> {
                                throwable.printStackTrace();
                                hideLoading();
                            });
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) { hideLoading(); }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        });
    }

    @OnClick(R.id.image_view_user)
    void onUserImageView(){
       MaterialDialog materialDialog =  MaterialDialogUtil.getBaseDialog(getContext()).items(R.array.image_picker).itemsCallback((dialog, view, i, charSequence) -> {
            // Item 0 opens the gallery and item 1 the camera; any other index does nothing.
            switch (i){
                case 0:
                    imageChooser.chooseFromGallery(ACTIVITY_SELECT_PICTURE);
                    break;
                case 1:
                    imageChooser.takePicture(ACTIVITY_TAKE_IMAGE);
                    break;
            }
        })
                .build();
        materialDialog.setCancelable(true);
        materialDialog.setCanceledOnTouchOutside(true);
        showMaterialDialog(materialDialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.complete_profile);
        // A user parcelled under extras.user is rendered at once without a presenter round trip;
        // otherwise the presenter loads it and calls renderUser.
        if (savedInstanceState != null && savedInstanceState.containsKey("extras.user"))
            renderUser((User) savedInstanceState.getParcelable("extras.user"));
        else
            settingsPresenter.loadUser();
        // Runs after the title set above, so in mode 0 it replaces it.
        if(profileMode == 0){
            getActivity().setTitle(R.string.setup_your_account);
            showDefaultImage();
        }
        // Spaces are removed before the empty check, so "  " disables Continue and " a " enables
        // it.
        subscription = com.jakewharton.rxbinding.widget.RxTextView.afterTextChangeEvents(nameEditText)
                .subscribe(onTextChangeEvent -> continueButton.setEnabled(!TextUtils.isEmpty(onTextChangeEvent.editable().toString().replace(" ", ""))));
    }

    @Override
    public void renderProfileUpdatedSuccessfully() {
        Toast.makeText(getContext(), R.string.profile_updated_successully, Toast.LENGTH_LONG).show();
        AndroidUtilities.hideKeyboard(getActivity());
        // The home screen is opened before this activity finishes, with RESULT_OK for the activity
        // that started it.
        Navigator.navigateToHomeScreen(getContext());
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void renderUser(User user) {
        try {
            // A null name throws here and is caught below, leaving the rest of the view unchanged.
            nameEditText.setText(user.getName().trim());
            nameEditText.requestFocus();
            if (user.getAvatar() != null) {
                ImageLoadingUtil.loadImage(Picasso.with(getContext()).load(user.getAvatar())
                                .placeholder(R.drawable.avatar_background).fit().centerInside()
                                .transform(ImageLoadingUtil.getCircularTransformation()), userImageView);
            }else{
                showDefaultImage();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void showLoading(boolean setPassword) {
        // The flag is ignored; the same save_user message is shown in every case.
        showLoading(getString(R.string.save_user));
    }
}
