package com.eldelio.passapp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.fragments.CloneInviteSelectContactsFragment;
import com.eldelio.passapp.utils.AndroidUtilities;

/**
 * Contact picker of the share flow, laid out like TransferActivity: a toolbar that swaps places
 * with a search bar. The fragment returns the chosen contacts as this activity's result.
 */
public class CloneInviteSelectContacsActivity extends BaseActivity {

    LinearLayout searchLayout;
    EditText searchEditText;
    Toolbar toolbar;
    CloneInviteSelectContactsFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        toolbar = findViewById(com.privilor.R.id.toolbar);
        searchLayout = findViewById(R.id.search_layout);
        searchEditText = findViewById(R.id.edit_text_search);
        toolbar.setTitle("Select Contacts");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        searchLayout.setVisibility(View.GONE);
        findViewById(R.id.search_back_btn).setOnClickListener(view -> {
            toolbar.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            if (!searchEditText.getText().toString().trim().isEmpty())
                searchEditText.setText("");
            AndroidUtilities.hideKeyboard(this);
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fragment.SearchQuery(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.save_iv).setOnClickListener(view -> {
            AndroidUtilities.hideKeyboard(this);
            fragment.Save();
        });

        fragment = CloneInviteSelectContactsFragment.getInstance(
                getIntent().getIntExtra("extras.quota", 0),
                getIntent().getStringExtra("extras.quota_type"),
                getIntent().getBooleanExtra("extras.is_share", false),
                false);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.contacts_selection_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transfer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            toolbar.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            AndroidUtilities.showKeyboard(this, searchEditText);
            searchEditText.requestFocus();
            return true;
        }
        if (item.getItemId() == R.id.action_save) {
            fragment.Save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
