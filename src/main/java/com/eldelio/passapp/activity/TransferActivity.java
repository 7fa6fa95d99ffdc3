/*
 * Runs the pass-transfer screen. It reads the Pass from the launching intent, sets up the toolbar
 * and a hidden search bar, and places a TransferFragment built for that pass into the contacts
 * selection container. User input is forwarded to the fragment: every change in the search field
 * goes to SearchQuery, and both the save icon and the save menu item call Save. The search menu
 * item swaps the toolbar for the search bar, and the search back arrow swaps them back and clears
 * the query. The fragment reports counts back through updateRemainingPassesLabel.
 */
package com.eldelio.passapp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.fragments.TransferFragment;
import com.eldelio.passapp.utils.AndroidUtilities;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class TransferActivity extends BaseActivity implements TransferFragment.OnContactsSelectedActivityListener {

    LinearLayout searchLayout;
    TextView remainingPassesLabel;
    ImageView searchBackButton;
    EditText searchEditText;
    Toolbar toolbar;
    ImageView saveButton;
    /**
     * Assigned only at the end of onCreate, so every forwarding call checks it for null first.
     */
    TransferFragment transferFragment;
    private Pass pass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        // Null when the intent has no such extra; the value is handed unchanged to the fragment
        // factory below.
        pass = getIntent().getParcelableExtra("extras.pass");
        toolbar = findViewById(com.privilor.R.id.toolbar);
        searchLayout = findViewById(R.id.search_layout);
        searchBackButton = findViewById(R.id.search_back_btn);
        searchEditText = findViewById(R.id.edit_text_search);
        saveButton = findViewById(R.id.save_iv);
        // Action bar setup is wrapped so that a failure here only logs a stack trace and the rest
        // of onCreate still runs.
        try {
            toolbar.setTitle("Transfer Pass");
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The search bar starts hidden and is shown only from the search menu item in
        // onOptionsItemSelected.
        searchLayout.setVisibility(View.GONE);
        searchBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbar.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                // Only a query with non-blank text is cleared, so a query of spaces alone is left
                // in place. Clearing goes through setText, which fires the watcher below, so the
                // fragment is sent an empty query.
                if (!searchEditText.getText().toString().trim().isEmpty())
                    searchEditText.setText("");
                AndroidUtilities.hideKeyboard(TransferActivity.this);
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (transferFragment != null) {
                    // Receives the whole current text on each change, not just the characters that
                    // changed.
                    transferFragment.SearchQuery(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before saving, which the menu save path below does not
                // do.
                AndroidUtilities.hideKeyboard(TransferActivity.this);
                if (transferFragment != null) {
                    transferFragment.Save();
                }
            }
        });
        // The fragment is created only after the listeners are wired, and it replaces whatever is
        // in the container. commit only schedules the transaction, so the fragment is not attached
        // yet when onCreate returns.
        transferFragment = TransferFragment.getInstance(getBaseContext(), pass);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.contacts_selection_container, transferFragment).commit();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_transfer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Unlike the other two items, the search branch does not return, so control goes on to
            // the later checks and then to the superclass handler.
            if (item.getItemId() == R.id.action_search) {
                toolbar.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                AndroidUtilities.showKeyboard(this, searchEditText);
                searchEditText.requestFocus();
            }
            if (item.getItemId() == R.id.action_save) {
                if (transferFragment != null) {
                    transferFragment.Save();
                }
                return true;
            }
            // The toolbar up arrow closes the activity instead of navigating to a parent screen.
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
        } catch (Exception ex) {
            // Any exception from the branches above is logged and then handled by the superclass.
            ex.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateRemainingPassesLabel(int number) {
        if (remainingPassesLabel != null) {
            // The pattern "00" pads to at least two digits. For example, 7 shows as "07", 12 stays
            // "12" and 123 shows as "123".
            NumberFormat formatter = new DecimalFormat("00");
            remainingPassesLabel.setText(formatter.format(number));
        }
    }
}
