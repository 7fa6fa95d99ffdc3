/*
 * Lets the user pick contacts against a pass quota and returns them to the calling activity.
 * getInstance stores the quota, quota type and two display flags in the arguments. onViewCreated
 * reads them back, shows the remaining count for a "limited" quota and seeds remainingPasses with
 * the quota. The add and subtract callbacks move remainingPasses by one and refresh the label, and
 * shouldAddMoreUsers stops selection at zero. Save hands the adapter's counter map to
 * CloneInviteSelectContactPresenter, whose result comes back through showSelectedContacs or
 * onNoContactsSelected; both finish the activity.
 */
package com.eldelio.passapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.SelectedContact;
import com.eldelio.passapp.presenter.CloneInviteSelectContactPresenter;
import com.eldelio.passapp.presenter.base.ContactsSelectionBaseFragment;
import com.eldelio.passapp.view.CloneInviteSelectContactsView;

import java.util.ArrayList;

public class CloneInviteSelectContactsFragment extends ContactsSelectionBaseFragment implements CloneInviteSelectContactsView {

    TextView remainingCountText;
    LinearLayout remainingCountLayout;

    int quota;
    String quotaType;

    /**
     * Created with the fragment rather than injected. onViewCreated calls create and then setView
     * before any selection can reach it.
     */
    CloneInviteSelectContactPresenter presenter = new CloneInviteSelectContactPresenter();

    /**
     * The "extras." keys written here are the ones onViewCreated reads back.
     */
    public static CloneInviteSelectContactsFragment getInstance(int quota, String quotaType, boolean isShare, boolean viewTypeNoHeader)
    {
        CloneInviteSelectContactsFragment fragment = new CloneInviteSelectContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extras.quota",quota);
        bundle.putString("extras.quota_type",quotaType);
        bundle.putBoolean("extras.is_share", isShare);
        bundle.putBoolean("extras.view_type_no_header", viewTypeNoHeader);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onContactsConfirmed() {
        presenter.selectUsers(contactsAdapter.getCounterMap());
    }

    /**
     * An empty counter map shows a toast and stops, so the presenter is asked only when at least
     * one contact is counted.
     */
    public void Save(){
        if(contactsAdapter.getCounterMap().size() == 0)
            Toast.makeText(getContext(), "Select at least 1 contact", Toast.LENGTH_SHORT).show();
        else
            onContactsConfirmed();
    }

    public void SearchQuery(CharSequence query)
    {
        super.onTextChanged(query);
    }

    @Override
    public void UserAdded(int position) {
        super.UserAdded(position);
        // The prefix decrement updates the field before the label shows it: with 3 remaining,
        // adding a contact shows 2.
        updateRemainingPassesLabel(--remainingPasses);
    }

    @Override
    public void UserSubtracted(int position) {
        super.UserSubtracted(position);
        // Mirrors UserAdded: with 2 remaining, removing a contact shows 3.
        updateRemainingPassesLabel(++remainingPasses);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onNoContactsSelected() {
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Any exception during setup is caught and printed, and every step after it is skipped.
        // For example, a missing quota type makes equals throw, so share mode, remainingPasses and
        // the presenter are never set.
        try{

        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        remainingCountText = view.findViewById(R.id.remaining_count_tv);
        EditText searchText =  view.findViewById(R.id.edit_text_search);
        remainingCountLayout = view.findViewById(R.id.remaining_count_layout);

        quota = getArguments().getInt("extras.quota");
        quotaType = getArguments().getString("extras.quota_type");
        // Only the exact string "limited" shows the counter and any other value hides it, though
        // remainingPasses still starts at the quota.
        if(quotaType.equals("limited"))
        {
            remainingCountLayout.setVisibility(View.VISIBLE);
            remainingCountText.setText(String.valueOf(quota));
        }
        else
            remainingCountLayout.setVisibility(View.GONE);

        super.SetIsShareMode(getArguments().getBoolean("extras.is_share", false));

        setRemainingPasses(quota);

        presenter.create();
        presenter.setView(this);


        ButterKnife.bind(view,getActivity());

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean shouldMultiSelectSingleUser() {
        return false;
    }
    @Override
    public boolean shouldAddMoreUsers() {
        // With a quota of 3, adding is allowed while remainingPasses is 1, 2 or 3 and refused at 0
        // or at any value above 3.
        if (remainingPasses == 0) {
            return false;
        } else if (remainingPasses > quota) {
            return false;
        }
        return true;
    }

    @Override
    public void showSelectedContacs(ArrayList<SelectedContact> result) {
        // RESULT_OK and the extras are set only for a non-empty list; otherwise the activity
        // finishes without this result. remaining_passes carries the count left after selection.
        if (!result.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("extras.contacts", result);
            intent.putExtra("extras.remaining_passes", remainingPasses);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        getActivity().finish();
    }

    public void updateRemainingPassesLabel(int remaining) {
        remainingCountText.setText(String.valueOf(remaining));
    }

}
