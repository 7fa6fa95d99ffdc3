/*
 * Shows a settings screen for one pass, which is read from the "extras.pass" intent extra, as a
 * RecyclerView of header, item and separator rows. onCreate builds the row list once, and the
 * adapter renders each row by its category. Tapping an item row acts according to its type: it
 * asks the presenter to toggle archiving, navigates to the invitation or transfer screens, or
 * opens a QR dialog. The presenter reports back through the APICallback methods, which show and
 * hide a progress dialog, rename the archive row and set RESULT_OK.
 */
package com.eldelio.passapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelor.dagger.component.ActivityComponent;
import com.belvelor.util.MaterialDialogUtil;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.fragments.dialog.BarcodeDialog;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.PassSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PassSettingsActivity extends BaseActivity implements PassSettingsPresenter.APICallback {

    /**
     * Filled by the component injection in onCreate, which must run before presenter.setView or
     * presenter is still null.
     */
    @Inject
    PassSettingsPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so ArchiveToggleSuccessful can edit an entry here and then
     * call notifyDataSetChanged to redraw it.
     */
    List<SettingsItem> items;
    SettingsAdapter adapter;
    /**
     * If the extra is missing, pass is null and the first getter call below throws. The outer
     * catch then finishes the activity.
     */
    Pass pass;

    ActionBar actionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponent.Companion.get().inject(this);

        presenter.setView(this);
        setContentView(R.layout.activity_pass_settings);
        // Binding runs after setContentView so that recycler_view already exists in the view
        // hierarchy.
        ButterKnife.bind(this);

        try {
            pass = getIntent().getParcelableExtra("extras.pass");

            // Action bar setup has its own try so a failure there, such as getSupportActionBar
            // returning null, only logs and the list is still built.
            try {
                actionBar = getSupportActionBar();
                actionBar.setTitle("Pass Options");
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            // The order rows are added in is the display order. Each section is a header, its rows
            // and a separator. The base list has 14 entries, and up to 16 when the pass also gets
            // the invitation and transfer rows.
            items = new ArrayList<>();
            // Access Section
            items.add(new SettingsItem(SettingsItemCategory.Header, null, "Access Mode"));
            // Seven-argument form with showToggle=true, toggled=true and enabled=false. The switch
            // is shown checked but disabled, the title is greyed, and type Other makes a tap do
            // nothing.
            items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_widget, "Widget", true, true, false, SettingsItemType.Other));
            items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_unlock, "Unlock", true, true, false, SettingsItemType.Other));
            // The five-argument form leaves showToggle and toggled false, so no switch is shown.
            // enabled=false greys the title.
            items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_bluetooth_range, "Bluetooth Range", false, SettingsItemType.Other));
            items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_qr_code_solid, "Show QR", true, SettingsItemType.ShowQR));

            // cloned or invitation passes can manage invitations
            if (pass.getCloneType() != null || pass.getInvitationType() != null)
                items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_invitation, "Manage Invitation", true, SettingsItemType.ManageInvitations));
            // The Transfer row is only offered for passes marked transferable.
            if (pass.isTransferable())
                items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_transfer, "Transfer", true, SettingsItemType.Transfer));

            // Separator and header rows use the three-argument constructor, so their type stays
            // null. They never get a click listener, so the switch on type is never reached with
            // null.
            items.add(new SettingsItem(SettingsItemCategory.Separator, null, null));

            // Notification Section
            items.add(new SettingsItem(SettingsItemCategory.Header, null, "Notifications"));
            items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_push_notifications, "Push Notifications", true, true, false, SettingsItemType.Other));
            items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_reminder, "Reminder", true, true, false, SettingsItemType.Other));

            items.add(new SettingsItem(SettingsItemCategory.Separator, null, null));

            // Personal Section
            items.add(new SettingsItem(SettingsItemCategory.Header, null, "Personal"));
            items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_logs, "Pass Logs", false, SettingsItemType.Other));
            items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_configure, "Reader Configure", false, SettingsItemType.Other));

            // The title reflects the current state. For example, an already archived pass starts
            // with "Un-Archive Pass".
            final String archiveItemTitle = getArchiveItemTitle(pass.isArchived());
            items.add(new SettingsItem(SettingsItemCategory.Item, R.drawable.ic_archive, archiveItemTitle, true, SettingsItemType.ArchivePass));

            adapter = new SettingsAdapter(this, items);
            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home/up arrow enabled in onCreate behaves like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<SettingsItem> settingsItems;
        private final Context context;

        public SettingsAdapter(Context context, List<SettingsItem> settingsItems) {
            this.context = context;
            this.settingsItems = settingsItems;
        }

        @Override
        public int getItemCount() {
            return settingsItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the category's ordinal (Header 0, Item 1, Separator 2).
            // onCreateViewHolder maps it back with values()[viewType], so both sides stay
            // consistent with the enum's order.
            return settingsItems.get(position).category.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Declared final so the click listener created below captures the row's item.
            final SettingsItem item = settingsItems.get(position);
            switch (item.category) {
                case Header:
                    // The cast matches because this holder was created from the same category's
                    // ordinal in onCreateViewHolder.
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                    headerViewHolder.titleView.setText(item.title);
                    break;
                case Item:
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    // iconRes is an Integer that is unboxed here. Every Item row added in onCreate
                    // has a drawable id, and only header and separator rows carry null.
                    itemHolder.iconView.setImageDrawable(ContextCompat.getDrawable(PassSettingsActivity.this, item.iconRes));
                    itemHolder.titleView.setText(item.title);

                    if (item.enabled)
                        itemHolder.titleView.setTextColor(Color.BLACK);
                    else
                        itemHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.common_google_signin_btn_text_dark_disabled));

                    itemHolder.toggleSwitch.setVisibility(item.showToggle ? View.VISIBLE : View.GONE);
                    // The checked and enabled states are set on every bind, even when the switch
                    // is hidden, because a recycled holder would otherwise keep the previous row's
                    // state.
                    itemHolder.toggleSwitch.setChecked(item.toggled);
                    itemHolder.toggleSwitch.setEnabled(item.enabled);

                    // A new listener replaces the old one on each bind, so a recycled row acts for
                    // its current item. Rows of type Other fall to the default branch and do
                    // nothing.
                    itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (item.type) {
                                case ArchivePass:
                                    // Starts the archive toggle. The presenter's outcome arrives
                                    // through showLoading, ArchiveToggleSuccessful or showError.
                                    presenter.ArchiveTogglePass(pass);
                                    break;

                                case ManageInvitations:
                                    Log.e("passId", "" + pass.getId());
                                    Log.e("passIsNew", "" + pass.getIsNewCloud());

                                    Navigator.navigateToManagePasses(context, pass);
                                    break;

                                case Transfer:
                                    Navigator.navigateToTransferPassScreen(PassSettingsActivity.this, pass);
                                    break;

                                case ShowQR:
                                    // The QR dialog opens only if the presenter accepts the pass.
                                    // Otherwise a short toast explains that the code cannot be
                                    // shown.
                                    if (presenter.validatePass(pass))
                                        showPassQrCode();
                                    else
                                        Toast.makeText(PassSettingsActivity.this, R.string.cannot_show_qr, Toast.LENGTH_SHORT).show();

                                    break;

                                default:
                                    break;
                            }
                        }
                    });

                    break;
                case Separator:
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder returnClass = null;

            // This reverses the ordinal from getItemViewType. Because all three categories are
            // handled, returnClass is set for every view type the adapter produces.
            switch (SettingsItemCategory.values()[viewType]) {
                case Header: {
                    View view = LayoutInflater.from(PassSettingsActivity.this).inflate(R.layout.pass_settings_header, parent, false);
                    HeaderViewHolder viewHolder = new HeaderViewHolder(view);

                    returnClass = viewHolder;
                    break;
                }

                case Item: {
                    View view = LayoutInflater.from(PassSettingsActivity.this).inflate(R.layout.pass_settings_single_item, parent, false);
                    ItemViewHolder viewHolder = new ItemViewHolder(view);

                    returnClass = viewHolder;
                    break;
                }

                case Separator: {
                    View view = LayoutInflater.from(PassSettingsActivity.this).inflate(R.layout.list_divider, parent, false);
                    SeparatorViewHolder viewHolder = new SeparatorViewHolder(view);

                    returnClass = viewHolder;
                    break;
                }
            }

            return returnClass;
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;

            HeaderViewHolder(View v) {
                super(v);

                titleView = v.findViewById(R.id.title_tv);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView titleView;
            Switch toggleSwitch;

            ItemViewHolder(View v) {
                super(v);

                iconView = v.findViewById(R.id.icon_iv);
                titleView = v.findViewById(R.id.title_tv);
                toggleSwitch = v.findViewById(R.id.toggle_switch);
            }
        }

        class SeparatorViewHolder extends RecyclerView.ViewHolder {
            SeparatorViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Fields that a constructor does not set keep Java defaults: false for the flags and null for
     * iconRes, title and type.
     */
    private class SettingsItem {
        SettingsItemCategory category;
        Integer iconRes;
        String title;
        boolean showToggle, toggled, enabled;
        SettingsItemType type;

        public SettingsItem(SettingsItemCategory category, Integer iconRes, String title) {
            this.category = category;
            this.iconRes = iconRes;
            this.title = title;
        }

        public SettingsItem(SettingsItemCategory category, Integer iconRes, String title, boolean enabled, SettingsItemType type) {
            this.category = category;
            this.iconRes = iconRes;
            this.title = title;
            this.enabled = enabled;
            this.type = type;
        }

        public SettingsItem(SettingsItemCategory category, Integer iconRes, String title, boolean showToggle, boolean toggled, boolean enabled, SettingsItemType type) {
            this.category = category;
            this.iconRes = iconRes;
            this.title = title;
            this.showToggle = showToggle;
            this.toggled = toggled;
            this.enabled = enabled;
            this.type = type;
        }
    }

    private enum SettingsItemCategory {Header, Item, Separator}

    private enum SettingsItemType {ManageInvitations, ArchivePass, Other, ShowQR, Transfer}

    private void showPassQrCode() {
        // showNow adds the dialog fragment right away, under the tag "barcode_fragment", rather
        // than on a later frame.
        BarcodeDialog.newInstance(pass, false).showNow(getSupportFragmentManager(), "barcode_fragment");
    }

    @NonNull
    private String getArchiveItemTitle(boolean isArchived) {
        // Picks the label for the action to offer: false gives "Archive Pass" and true gives
        // "Un-Archive Pass".
        return !isArchived ? "Archive Pass" : "Un-Archive Pass";
    }

    @Override
    public void showLoading(boolean isUnArchive) {
        // runOnUiThread lets this callback be called from any thread. It runs immediately when
        // already on the UI thread and posts otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, isUnArchive=true shows "Un-Archiving Pass".
                final String message = isUnArchive ? "Un-Archiving Pass" : "Archiving Pass";
                showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(PassSettingsActivity.this, message).build());
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissMaterialDialog();
            }
        });
    }

    @Override
    public void showError(String error) {
        // Closes the progress dialog first. The error text passed in is not shown; only the
        // generic failed string appears.
        hideLoading();
        Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void ArchiveToggleSuccessful(final boolean isArchived) {
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String message = isArchived ? "Archived" : "Un-Archived";
                // update archive item
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).type == SettingsItemType.ArchivePass) {
                        items.get(i).title = getArchiveItemTitle(isArchived);
                        break;
                    }
                }

                // refresh items
                adapter.notifyDataSetChanged();
                Toast.makeText(PassSettingsActivity.this, "Pass " + message + " successfully", Toast.LENGTH_SHORT).show();
            }
        });

        // Marks the activity's result as OK for whichever activity started it for a result, once
        // any archive toggle has succeeded.
        setResult(RESULT_OK);
    }
}
