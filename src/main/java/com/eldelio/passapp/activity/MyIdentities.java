/*
 * Shows the user's identity documents in a swipe-to-refresh list. The list is filled first from
 * the local cache and then, when a network connection exists, from the backend, whose records are
 * saved over the cache. DisplayIdentities sets the order: at most one document of each fixed type,
 * in a set order, followed by every GENERIC entry. An options-menu action opens a type picker that
 * enforces which documents may be added and in what order, then hands off to the add screen; a
 * matching activity result reloads the list. Tapping an item opens a full-screen preview from
 * which the document can be deleted on the backend and in the cache, or its images downloaded to
 * public storage and shared.
 */
package com.eldelio.passapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.IdentitiesAdapter;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.data.model.Identity;
import com.eldelio.passapp.enums.IDType;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as the adapter's IdentityCallback in onCreate, so list taps arrive in identityClicked
 * with the tapped identity and its adapter position. cacheManager and activityComponent are not
 * declared here, so they come from BaseActivity or one of its ancestors.
 */
public class MyIdentities extends BaseActivity implements IdentitiesAdapter.IdentityCallback {

    /**
     * Filled by activityComponent.inject in onCreate. Its only use is getAddedIdentitiesCount,
     * which supplies the last navigator argument: true when the count is zero.
     */
    @Inject
    IdentitiesPresenter presenter;
    /**
     * Checked in RefreshIDs; without a network connection only cached identities are shown and no
     * request is sent.
     */
    @Inject
    Connectivity connectivity;

    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Visible exactly when DisplayIdentities ends with an empty displayed list, and hidden
     * otherwise.
     */
    @BindView(com.privilor.R.id.emptyView)
    LinearLayout emptyView;

    /**
     * Created in onCreate with an empty list. Its positions are what identityClicked, the delete
     * confirmation and getSwipeDirs use to look items up.
     */
    IdentitiesAdapter adapter;

    /**
     * Can be reached from a Retrofit callback thread, so the view work is posted to the UI thread.
     * It serves both a transport failure and an exception while handling a backend response.
     */
    private void Failure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                ShowNoConnectionDialog();
            }
        });
    }

    /**
     * Shows the cached list at once, so the screen is filled before any network reply arrives.
     * Only when getFromBackend is true and a connection exists does it request the backend list,
     * which then replaces both the cache and the display. Exceptions thrown by the cache read or
     * by enqueue are printed and swallowed.
     */
    private void RefreshIDs(boolean getFromBackend) {
        try {
            DisplayIdentities(cacheManager.getAllIdentities());
            // Cache-only calls and offline calls stop here. DisplayIdentities has already turned
            // the refresh spinner off, so nothing is left spinning.
            if (!getFromBackend || !connectivity.haveNetworkConnection())
                return;
            // The request is asynchronous. Each callback branch moves its view work onto the UI
            // thread itself rather than assuming which thread it runs on.
            IOObservables.getIdentities().enqueue(new Callback<PagedResponse<Identity>>() {
                @Override
                public void onResponse(@NonNull Call<PagedResponse<Identity>> call, @NonNull final Response<PagedResponse<Identity>> response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A non-success HTTP status returns silently: the cached list
                                // stays on screen, the cache is untouched, and no dialog is shown.
                                if (!response.isSuccessful())
                                    return;
                                // A missing body makes getRecords throw before anything is saved,
                                // and that exception goes to Failure. Records are saved before
                                // they are displayed, so the backend list reaches the cache even
                                // if displaying it throws.
                                List<Identity> identities = response.body().getRecords();
                                cacheManager.saveIdentities(identities);
                                DisplayIdentities(identities);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Failure();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<PagedResponse<Identity>> call, @NonNull Throwable t) {
                    // Covers transport-level failures such as no route or a timeout. Failure
                    // handles the switch to the UI thread.
                    Failure();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the add action from the options menu. On API levels below Lollipop it shows an error
     * dialog and returns without offering any choice.
     */
    private void onAddIdentityClicked() {
        // The order of this array must match the switch cases below, because the picked index
        // selects the IDType and the cache checks. Entries 0 to 7 map to National_ID, PassPort,
        // Driver_License, Car_License, Student_ID, Fan_ID, Club_ID and GENERIC.
        final String[] identities = getResources().getStringArray(R.array.identities);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyIdentities.this);
            builder.setTitle(getString(R.string.error));
            builder.setMessage(getString(R.string.does_not_support_old_versions));
            builder.setPositiveButton(getString(R.string.ok), (dialog, whichButton) -> {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.thank_you), Toast.LENGTH_SHORT).show();
            });
            builder.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(MyIdentities.this);
        builder.setTitle(R.string.add_new_identity);
        // A checked item of -1 means nothing starts selected. When a pick is refused, a toast is
        // shown and the dialog stays open so another type can be picked; the dialog is dismissed
        // only on the paths that navigate.
        builder.setSingleChoiceItems(identities, -1, (dialog, which) -> {
            switch (which) {
                case 0:
                    // Refused as a duplicate when cacheManager.getIdentity(1) returns an entry.
                    if (cacheManager.getIdentity(1) != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.already_added, identities[which]), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    Navigator.navigateToAddIdentityScreen(MyIdentities.this, null, 0, IDType.National_ID, presenter.getAddedIdentitiesCount() == 0);
                    return;
                case 1:
                    // Refused as a duplicate when cacheManager.getIdentity(4) returns an entry.
                    if (cacheManager.getIdentity(4) != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.already_added, identities[which]), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Navigator.navigateToAddIdentityScreen(MyIdentities.this, null, 0, IDType.PassPort, presenter.getAddedIdentitiesCount() == 0);
                    dialog.dismiss();
                    return;
                case 2:
                    // Driver_License has a prerequisite: getIdentity(1) must exist. That check
                    // runs before the duplicate check on getIdentity(3), so when neither exists
                    // the user sees the add_national_id message rather than already_added.
                    if (cacheManager.getIdentity(1) == null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.add_national_id), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (cacheManager.getIdentity(3) != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.already_added, identities[which]), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    Navigator.navigateToAddIdentityScreen(MyIdentities.this, null, 0, IDType.Driver_License, presenter.getAddedIdentitiesCount() == 0);
                    return;
                case 3:
                    // Car_License needs at least one of getIdentity(4), getIdentity(1) or
                    // getIdentity(3). For example, with only getIdentity(3) present this check
                    // passes, and the pick is then refused only if getIdentity(2) also exists.
                    if (cacheManager.getIdentity(4) == null && cacheManager.getIdentity(1) == null && cacheManager.getIdentity(3) == null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.add_identity_before_car_license), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (cacheManager.getIdentity(2) != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.already_added, identities[which]), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    Navigator.navigateToAddIdentityScreen(MyIdentities.this, null, 0, IDType.Car_License, presenter.getAddedIdentitiesCount() == 0);
                    return;
                case 4:
                    // Refused as a duplicate when cacheManager.getIdentity(7) returns an entry.
                    if (cacheManager.getIdentity(7) != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.already_added, identities[which]), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    Navigator.navigateToAddIdentityScreen(MyIdentities.this, null, 0, IDType.Student_ID, presenter.getAddedIdentitiesCount() == 0);
                    return;
                case 5:
                    // Refused as a duplicate when cacheManager.getIdentity(8) returns an entry.
                    if (cacheManager.getIdentity(8) != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.already_added, identities[which]), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    Navigator.navigateToAddIdentityScreen(MyIdentities.this, null, 0, IDType.Fan_ID, presenter.getAddedIdentitiesCount() == 0);
                    return;
                case 6:
                    // Refused as a duplicate when cacheManager.getIdentity(9) returns an entry.
                    if (cacheManager.getIdentity(9) != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.already_added, identities[which]), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    Navigator.navigateToAddIdentityScreen(MyIdentities.this, null, 0, IDType.Club_ID, presenter.getAddedIdentitiesCount() == 0);
                    return;
                // GENERIC has no duplicate check, so any number can be added. After navigating,
                // control falls into the empty default branch and the listener ends.
                case 7:
                    dialog.dismiss();
                    Navigator.navigateToAddIdentityScreen(MyIdentities.this, null, 0, IDType.GENERIC, presenter.getAddedIdentitiesCount() == 0);
                default:

            }

        });
        builder.show();
    }

    /**
     * The identities list must be non-null. For each fixed type the last matching record wins; for
     * example, two PassPort records A then B leave only B. Types that are neither in the switch
     * nor GENERIC are dropped. All GENERIC records are kept, in input order, after the fixed
     * types.
     */
    public void DisplayIdentities(List<Identity> identities) {
        // One slot per fixed type; a null slot means that type is absent and is skipped when the
        // displayed list is built.
        Identity nationalId = null, passport = null, driverLicense = null, carLicense = null, studentID = null, clubID = null, fanID = null;
        for (int i = 0; i < identities.size(); i++) {
            Identity identity = identities.get(i);
            switch (identity.getIDType()) {
                case PassPort:
                    passport = identity;
                    break;
                case National_ID:
                    nationalId = identity;
                    break;
                case Driver_License:
                    driverLicense = identity;
                    break;
                case Car_License:
                    carLicense = identity;
                    break;
                case Student_ID:
                    studentID = identity;
                    break;
                case Club_ID:
                    clubID = identity;
                    break;
                case Fan_ID:
                    fanID = identity;
                    break;
                default:
                    break;
            }
        }
        // The order of these checks fixes the on-screen order: national ID, passport, driver
        // license, car license, student ID, club ID, then fan ID.
        List<Identity> displayedIdentities = new ArrayList<>();
        if (nationalId != null)
            displayedIdentities.add(nationalId);
        if (passport != null)
            displayedIdentities.add(passport);
        if (driverLicense != null)
            displayedIdentities.add(driverLicense);
        if (carLicense != null)
            displayedIdentities.add(carLicense);
        if (studentID != null)
            displayedIdentities.add(studentID);
        if (clubID != null)
            displayedIdentities.add(clubID);
        if (fanID != null)
            displayedIdentities.add(fanID);

        // This second pass appends every GENERIC record. The default branch above ignored them so
        // they could not displace a fixed-type slot.
        for (int i = 0; i < identities.size(); i++) {
            Identity identity = identities.get(i);
            if (identity.getIDType() == IDType.GENERIC)
                displayedIdentities.add(identity);
        }

        // The refresh spinner is stopped here for every display path. That includes the immediate
        // cache display in RefreshIDs, so the spinner stops before the backend replies.
        adapter.replaceAll(displayedIdentities);
        swipeRefreshLayout.setRefreshing(false);
        // The check uses the filtered list, not the input. An input holding only dropped types
        // therefore still shows the empty view.
        if (displayedIdentities.isEmpty())
            emptyView.setVisibility(View.VISIBLE);
        else emptyView.setVisibility(View.GONE);
    }

    /**
     * Exceptions from building or showing the dialog are printed and swallowed, so callers on
     * failure paths never throw because of it.
     */
    public void ShowNoConnectionDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyIdentities.this);
            builder.setMessage(getString(R.string.check_internet_connection));
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the full-screen preview. Any exception in setup, including from a null
     * identity, is printed and nothing is shown. position is kept for the delete flow, which uses
     * it to look up the item and to redraw the row.
     */
    @Override
    public void identityClicked(@Nullable Identity identity, int position) {
        try {
            final Dialog dialog = new Dialog(MyIdentities.this);
            dialog.setContentView(R.layout.fragment_identity_preview);
            Window window = dialog.getWindow();
            // The transparent window background plus MATCH_PARENT width and height make the
            // preview fill the screen, with only the layout's own content visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            TextView IdTypeName = dialog.findViewById(com.privilor.R.id.idTypeNameTV);
            ImageView FrontImage = dialog.findViewById(com.privilor.R.id.frontImageIV);
            ImageView BackImage = dialog.findViewById(com.privilor.R.id.backImageIV);
            ImageView Delete = dialog.findViewById(com.privilor.R.id.deleteIV);
            ImageView Share = dialog.findViewById(R.id.shareIV);
            IdTypeName.setText(identity.getIDDisplayName());
            Picasso.with(MyIdentities.this).load(identity.getFrontImage()).into(FrontImage);

            // PassPort and Fan_ID records have only a front image, so the back view is hidden. The
            // same rule controls file naming and the second download in the share flow.
            if (identity.getIDType() == IDType.PassPort || identity.getIDType() == IDType.Fan_ID) {
                BackImage.setVisibility(View.GONE);
            } else {
                Picasso.with(MyIdentities.this).load(identity.getBackImage()).into(BackImage);
                BackImage.setVisibility(View.VISIBLE);
            }
            // Opens a confirmation dialog. The backend delete runs only after the user presses
            // yes.
            Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyIdentities.this);
                    builder.setTitle(getString(R.string.remove_id));
                    builder.setMessage(getString(R.string.remove_id_warning));
                    builder.setPositiveButton(getString(R.string.yes),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    // The progress dialog is not cancelable, so the preview cannot
                                    // be used while the delete request is pending. Every callback
                                    // branch dismisses it.
                                    final ProgressDialog progressDialog = new ProgressDialog(MyIdentities.this);
                                    progressDialog.setTitle(getString(R.string.deleting));
                                    progressDialog.setMessage(getString(R.string.msg_please_wait));
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                    // The record is read again from the adapter at the stored
                                    // position when the user confirms, instead of reusing the
                                    // object that was clicked.
                                    final Identity identity = adapter.getItem(position);
                                    IOObservables.deleteIdentity(identity.getId()).enqueue(new Callback<Void>() {
                                        @Override
                                        public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                                            // On success the cache entry is removed before the UI
                                            // update is posted, so a later RefreshIDs without
                                            // network no longer lists it.
                                            if (response.isSuccessful()) {
                                                cacheManager.deleteIdentity(identity);
                                                // When the adapter holds a single item, which is the
                                                // one just deleted, a profile update is sent with a
                                                // text/plain body of "true". Both of its outcomes
                                                // are ignored.
                                                if (adapter.getItemCount() == 1) {
                                                    IOObservables.getAPI().updateProfileIsVerified(RequestBody.create(MediaType.parse("text/plain"), "true")).enqueue(new Callback<Void>() {
                                                        @Override
                                                        public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {

                                                        }

                                                        @Override
                                                        public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {

                                                        }
                                                    });
                                                }
                                                // UI work is posted to the UI thread. The progress
                                                // dialog is dismissed outside the try, so it closes
                                                // even if the toast or the preview dismissal throws.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            dialog.dismiss();
                                                            // The record stays in the adapter with id 0 and is
                                                            // only redrawn, not removed. getSwipeDirs in
                                                            // onCreate returns no swipe directions for any item
                                                            // whose id is 0.
                                                            identity.setId(0);
                                                            adapter.notifyDataSetChanged();
                                                            Toast.makeText(MyIdentities.this, getString(R.string.removed, identity.getIDDisplayName()), Toast.LENGTH_SHORT).show();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        progressDialog.dismiss();
                                                    }
                                                });
                                            } else {
                                                // For a non-success status the preview stays open,
                                                // and only a generic error toast is shown.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressDialog.dismiss();
                                                        Toast.makeText(MyIdentities.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                                            // A transport failure shows the no-connection dialog
                                            // and leaves the preview open.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        progressDialog.dismiss();
                                                        ShowNoConnectionDialog();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                    builder.setNegativeButton(getString(R.string.button_cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            });
                    // Runs after confirm, cancel or back, and redraws the row at position so it
                    // reflects the record's current state.
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            adapter.notifyItemChanged(position);
                        }
                    });
                    builder.show();
                }
            });
            // progressDialog is a field of this listener and is reassigned on each click, so
            // SaveImgFromWeb dismisses the dialog from the latest click.
            Share.setOnClickListener(new View.OnClickListener() {
                private ProgressDialog progressDialog;

                @Override
                public void onClick(View v) {
                    progressDialog = new ProgressDialog(MyIdentities.this);
                    progressDialog.setTitle(getString(R.string.processing));
                    progressDialog.setMessage(getString(R.string.msg_please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    try {
                        // Used as the folder name under the public Pictures directory.
                        String passapp = getString(R.string.passapp);

                        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), passapp);
                        // The result of mkdirs is ignored. If the folder cannot be created,
                        // opening the output file fails later and the user sees the space_error
                        // message.
                        if (!directory.exists())
                            directory.mkdirs();

                        // For display name "X", a PassPort or Fan_ID record maps both files to
                        // X.jpg, the same path; other types get X_front.jpg and X_back.jpg.
                        // SaveImgFromWeb compares the two Files for this reason.
                        final File frontFile = new File(directory, identity.getIDDisplayName() + (identity.getIDType() == IDType.PassPort || identity.getIDType() == IDType.Fan_ID ? "" : "_front") + ".jpg");
                        final File backFile = new File(directory, identity.getIDDisplayName() + (identity.getIDType() == IDType.PassPort || identity.getIDType() == IDType.Fan_ID ? "" : "_back") + ".jpg");

                        // The downloads run off the UI thread because opening a URL stream blocks.
                        Thread threadMsg = new Thread(new Runnable() {
                            // Returns {success, connectionFailed}
                            private Object[] Fetch(String url, File file) {
                                InputStream input = null;
                                OutputStream output = null;
                                boolean success = false;
                                boolean connectionFailed = true;
                                try {
                                    input = new URL(url).openStream();
                                    connectionFailed = false;
                                    output = new FileOutputStream(file, false);

                                    // Copies the stream in 1024-byte chunks until read returns -1
                                    // at end of stream.
                                    byte[] buf = new byte[1024];
                                    int bytesRead;
                                    while ((bytesRead = input.read(buf)) != -1) {
                                        output.write(buf, 0, bytesRead);
                                    }
                                    input.close();
                                    output.close();
                                    connectionFailed = false;
                                    success = true;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    // Closing in finally covers the exception path. On the success
                                    // path the streams were already closed above, and closing them
                                    // again here has no further effect.
                                    try {
                                        if (input != null)
                                            input.close();
                                    } catch (IOException ignored) {
                                    }
                                    try {
                                        if (output != null)
                                            output.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                return new Object[]{success, connectionFailed};
                            }

                            @Override
                            public void run() {
                                // The back image is fetched only after a successful front
                                // download, and only for types that have a back. The flags of the
                                // last fetch win, so a failed back download reports failure even
                                // though the front file was written.
                                boolean success = false;
                                boolean connectionFailed = true;
                                try {
                                    Object[] results = Fetch(identity.getFrontImage(), frontFile);
                                    success = (boolean) results[0];
                                    connectionFailed = (boolean) results[1];
                                    if (success && identity.getIDType() != IDType.PassPort && identity.getIDType() != IDType.Fan_ID) {
                                        results = Fetch(identity.getBackImage(), backFile);
                                        success = (boolean) results[0];
                                        connectionFailed = (boolean) results[1];
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Reached even after an exception, so the progress dialog is
                                // always dismissed and the user always gets either the share
                                // chooser or an error dialog.
                                SaveImgFromWeb(success, connectionFailed, frontFile, backFile);
                            }

                            // Despite its name, this method saves nothing. It posts the outcome to
                            // the UI thread and either opens the share chooser or shows an error.
                            final void SaveImgFromWeb(boolean completed, boolean connectionFailed, File frontFile, File backFile) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (progressDialog != null)
                                                progressDialog.dismiss();
                                            // The images are shared as file Uris through
                                            // ACTION_SEND_MULTIPLE with a wildcard image type, so
                                            // the chooser lists apps that accept several images.
                                            if (completed) {
                                                ArrayList<Uri> imageList = new ArrayList<>();
                                                imageList.add(Uri.fromFile(frontFile));
                                                // The back image is attached only when its file
                                                // differs from the front file and exists on disk.
                                                if (!backFile.equals(frontFile) && backFile.exists()) {
                                                    imageList.add(Uri.fromFile(backFile));
                                                }

                                                Intent share = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                                                share.setType("image/*");
                                                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageList);
                                                startActivity(Intent.createChooser(share, getString(R.string.share_message)));
                                            } else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(MyIdentities.this);
                                                // The connectionFailed flag from Fetch picks the
                                                // message: no connection, or a problem writing the
                                                // file.
                                                builder.setMessage(connectionFailed ? getString(R.string.check_internet_connection) : getString(R.string.space_error));
                                                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                builder.show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        });
                        // The download thread gets the highest priority so it is scheduled ahead
                        // of other app threads.
                        threadMsg.setPriority(Thread.MAX_PRIORITY);
                        threadMsg.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only requestCode 200 together with resultCode 600 triggers a backend reload. Every result is
     * still passed on to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == 600 && requestCode == 200) {
            RefreshIDs(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_identities);
        // Injection must come before ButterKnife.bind and before any use of presenter or
        // connectivity.
        activityComponent.inject(this);
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(getString(R.string.identity_document));
        // The activity is passed both as the context and as the item callback. The empty list is
        // replaced on the first DisplayIdentities call.
        adapter = new IdentitiesAdapter(this, new ArrayList<Identity>(), this, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // A pull to refresh always asks the backend. Offline, it just shows the cache again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshIDs(true);
            }
        });

        // SimpleCallback(0, 0) declares no drag or swipe directions. super.getSwipeDirs therefore
        // returns 0 as well, and onSwiped stays empty.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Looks up the adapter item for the holder so that records with id 0, including
                // ones just deleted, have swiping switched off.
                int position = viewHolder.getAdapterPosition();
                Identity identity = adapter.getItem(position);
                if (identity.getId() == 0) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
        };
        ItemTouchHelper ith = new ItemTouchHelper(simpleItemTouchCallback);
        ith.attachToRecyclerView(recyclerView);

        // The spinner is shown before the first load. DisplayIdentities turns it off as soon as
        // the cached list is displayed.
        swipeRefreshLayout.setRefreshing(true);
        RefreshIDs(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_identity, menu);

        // Returning true makes the menu with the add action visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only addIdentityIV is handled here. Both branches still return the result of super.
        switch (item.getItemId()) {
            case R.id.addIdentityIV:
                onAddIdentityClicked();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }
}
