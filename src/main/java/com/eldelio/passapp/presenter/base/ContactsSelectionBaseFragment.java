/*
 * Lists the app's user contacts from the content provider and lets the user search them by name or
 * phone number. Cursor loaders feed a ContactsCursorAdapter, which is wrapped in a sectioned
 * adapter with one header for registered users and one for other contacts. A digits-only query
 * runs in two steps: a device contacts lookup returns lookup keys, and those keys then drive a
 * second query on the app's user table. The selection callbacks are no-ops or return false here,
 * leaving subclasses to change them.
 */
package com.eldelio.passapp.presenter.base;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.ContactsCursorAdapter;
import com.eldelio.passapp.adapter.sectioned.SimpleSectionedRecyclerViewAdapter;
import com.eldelio.passapp.fragments.base.BaseFragment;
import com.eldelio.passapp.provider.base.AbstractSelection;
import com.eldelio.passapp.provider.user.UserColumns;
import com.eldelio.passapp.provider.user.UserCursor;
import com.eldelio.passapp.provider.user.UserSelection;
import com.eldelio.passapp.sync.ContactSyncService;
import com.eldelio.passapp.utils.PicassoScrollListener;

import java.util.ArrayList;
import java.util.LinkedList;

public class ContactsSelectionBaseFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, ContactsCursorAdapter.OnContactSelectionAction {
    /**
     * Loader ids that onCreateLoader and onLoadFinished switch on; the device phone search is the
     * only one whose result is not shown directly.
     */
    private static final int CONTACT_LOADER = 1, CONTACT_SEARCH_NAME = 2, CONTACT_SEARCH_DEVICE_PHONE = 3
            , CONTACT_SEARCH_PHONE = 4, CONTACT_LOADER_IS_REGISTERED_COUNT = 5;
    /**
     * Registered users sort first, then by name; setupSections depends on this order to place its
     * two headers.
     */
    private static final String SORT_PARAM = "is_registered DESC, name";

    protected ContactsCursorAdapter contactsAdapter;
    protected SimpleSectionedRecyclerViewAdapter sectionedAdapter;
    @BindView(R.id.recycler_view)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.circle_nav_indicator)
    RelativeLayout circleNavIndicator;
    /**
     * Read only when the adapter is first created in onLoadFinished, so later setRemainingPasses
     * calls do not reach an existing adapter.
     */
    protected int remainingPasses;
    boolean shareMode;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    /**
     * Set in setArguments and applied to the header in onViewCreated, so arguments must be set
     * before the view is created.
     */
    private boolean viewTypeNoHeader;

    private Runnable saveCallback;
    /**
     * Touches the bound indicator view, so it must be called after onCreateView has bound the
     * views, or circleNavIndicator is null.
     */
    public void SetIsShareMode(boolean shareMode){
        this.shareMode = shareMode;
        if(this.shareMode)
            circleNavIndicator.setVisibility(View.VISIBLE);
        else
            circleNavIndicator.setVisibility(View.GONE);
    }
    public void SetSaveCallback(Runnable callback){
        saveCallback = callback;
    }
    public int getRemainingPasses() {
        return remainingPasses;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the full contact list load; its results arrive in onLoadFinished.
        getLoaderManager().initLoader(CONTACT_LOADER, null, this);
        getActivity().startService(new Intent(getActivity(), ContactSyncService.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Every search case reads its query from the extras.query_param key, so args must be
        // non-null for any id other than the two unfiltered loaders.
        switch (id) {
            case CONTACT_LOADER:
                superRecyclerView.showProgress();
                return new CursorLoader(getContext(), UserColumns.CONTENT_URI, UserColumns.ALL_COLUMNS, (String) null, (String[]) null, SORT_PARAM);

            case CONTACT_LOADER_IS_REGISTERED_COUNT:
                AbstractSelection isRegisteredSelection = new UserSelection().isRegistered(true);
                return new CursorLoader(getContext(), UserColumns.CONTENT_URI, UserColumns.ALL_COLUMNS, isRegisteredSelection.sel(), isRegisteredSelection.args(), null);
            case CONTACT_SEARCH_NAME:
                String filter = args.getString("extras.query_param");
                AbstractSelection userSelection = new UserSelection().nameContains(filter);
                return new CursorLoader(getContext(), UserColumns.CONTENT_URI, UserColumns.ALL_COLUMNS, userSelection.sel(), userSelection.args(), SORT_PARAM);
            case CONTACT_SEARCH_DEVICE_PHONE:
                String phoneFilter = args.getString("extras.query_param");
                // Asks the device contacts provider to match the digits against phone numbers,
                // projecting only the lookup key.
                Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(phoneFilter));
                String[] projection = new String[]{ContactsContract.Contacts.LOOKUP_KEY};
                return new CursorLoader(getContext(), uri, projection, null, null, null);
            case CONTACT_SEARCH_PHONE:
                // Lookup keys collected by handleDevicePhoneQuery select the matching rows in the
                // app's user table.
                ArrayList<String> lookupKeys = args.getStringArrayList("extras.query_param");
                String[] lookupKeyArray = new String[lookupKeys.size()];
                lookupKeyArray = lookupKeys.toArray(lookupKeyArray);
                AbstractSelection lookupKeySelection = new UserSelection().lookupKey(lookupKeyArray);
                return new CursorLoader(getContext(), UserColumns.CONTENT_URI, UserColumns.ALL_COLUMNS, lookupKeySelection.sel(), lookupKeySelection.args(), SORT_PARAM);
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_contacts_selection, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Device phone results only feed the second-stage lookup and never reach the adapter.
        if (loader.getId() == CONTACT_SEARCH_DEVICE_PHONE) {
            handleDevicePhoneQuery(data);
            return;
        }

        // Later loads swap the cursor into the existing adapter instead of rebuilding it.
        if (contactsAdapter == null) {
            contactsAdapter = new ContactsCursorAdapter(getContext(), data, remainingPasses, shareMode);
            contactsAdapter.setListener(this);
        } else
            contactsAdapter.swapCursor(data);

        // An empty result leaves the progress indicator showing and keeps the previous sections in
        // place; setupSections also needs at least one row for its do-while loop.
        if (data.moveToFirst()) {
            superRecyclerView.hideProgress();
            if (sectionedAdapter == null)
                sectionedAdapter = new SimpleSectionedRecyclerViewAdapter(getContext(),
                        R.layout.layout_remaining_passes_header, R.id.title, R.id.count, contactsAdapter);

            // Sections are recomputed on each load because the registered and other counts change
            // with the filter.
            sectionedAdapter.setSections(setupSections(data));
            superRecyclerView.setAdapter(sectionedAdapter);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Only loaders whose cursor went to the adapter release it here.
        if (loader.getId() != CONTACT_SEARCH_DEVICE_PHONE)
            contactsAdapter.swapCursor(null);
    }

    public void onTextChanged(CharSequence s) {
        // Clearing the query goes back to the full list.
        if (TextUtils.isEmpty(s)) {
            getLoaderManager().restartLoader(CONTACT_LOADER, null, this);
            return;
        }

        Bundle argsBundle = new Bundle();
        argsBundle.putString("extras.query_param", s.toString());
        // A digits-only query such as 555 goes through the device phone lookup; anything else,
        // such as ann or 55a, searches names.
        if(TextUtils.isDigitsOnly(s))
            getLoaderManager().restartLoader(CONTACT_SEARCH_DEVICE_PHONE, argsBundle, this);
        else
            getLoaderManager().restartLoader(CONTACT_SEARCH_NAME, argsBundle, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.showProgress();
        superRecyclerView.setOnScrollListener(new PicassoScrollListener(getContext()));
        // Marks the transfer text preference as set the first time this view is created.
        if(!sharedPrefManager.isPreferenceTransferText()) {
            sharedPrefManager.setPreferenceTransferText();
        }
        if(viewTypeNoHeader){
            headerLayout.setVisibility(View.GONE);
        }else{
            headerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Null args keep the previous value; a missing key means false, so the header shows.
        if(args != null){
            viewTypeNoHeader = args.getBoolean("extras.view_type_no_header",false);
        }

    }

    /**
     * Collects lookup keys from the device cursor, starting at its current position, and restarts
     * the user table query with them.
     */
    private void handleDevicePhoneQuery(Cursor data) {
        int lookupKeyIndex = data.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
        ArrayList<String> phoneNumbers = new ArrayList<String>(data.getCount());
        while (data.moveToNext()) {
            phoneNumbers.add(data.getString(lookupKeyIndex));
        }
        // No device match means no restart, so the list keeps showing the previous results.
        if (phoneNumbers.isEmpty())
            return;
        Bundle args = new Bundle();
        args.putStringArrayList("extras.query_param", phoneNumbers);
        getLoaderManager().restartLoader(CONTACT_SEARCH_PHONE, args, this);
    }

    public void setRemainingPasses(int remainingPasses) {
        this.remainingPasses = remainingPasses;
    }

    /**
     * Counts registered and other rows to build the headers, relying on SORT_PARAM putting
     * registered users first. Example: 3 registered and 5 others give a registered header at
     * position 0 and an other contacts header at position 3; with 0 registered only the second
     * header is added, at position 0.
     */
    private SimpleSectionedRecyclerViewAdapter.Section[] setupSections(Cursor data) {
        LinkedList<SimpleSectionedRecyclerViewAdapter.Section> sections = new LinkedList<>();
        data.moveToFirst();
        int appUsers = 0;
        int otherUsers = 0;
        UserCursor userCursor = new UserCursor(data);
        do {
            // A null registration flag counts as another contact.
            if (userCursor.getIsRegistered() != null && userCursor.getIsRegistered())
                appUsers++;
            else
                otherUsers++;
        } while (data.moveToNext());

        if (appUsers > 0)
            sections.add(new SimpleSectionedRecyclerViewAdapter.Section(0, getString(R.string.transfer_screen_passapp_header),
                    getString(R.string.transfer_screen_passapp_users_count, appUsers), 0));

        if (otherUsers > 0)
            sections.add(new SimpleSectionedRecyclerViewAdapter.Section(appUsers, getString(R.string.transfer_screen_other_contacts_header),
                    getString(R.string.transfer_screen_other_contacts_count, otherUsers), 0));

        return sections.toArray(new SimpleSectionedRecyclerViewAdapter.Section[sections.size()]);
    }


    /**
     * Selection callbacks: no extra users and no multi-select of a single user, and adding or
     * subtracting a user does nothing here.
     */
    @Override
    public boolean shouldAddMoreUsers() {
        return false;
    }

    @Override
    public boolean shouldMultiSelectSingleUser() {
        return false;
    }

    @Override
    public void UserAdded(int position) {

    }

    @Override
    public void UserSubtracted(int position) {

    }
}
