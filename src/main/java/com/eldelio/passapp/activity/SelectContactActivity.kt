/*
 * Hosts a contact picker: onCreate places a CloneInviteSelectContactsFragment into the container,
 * and the save action in the menu calls that fragment's Save(). The lateinit fragment field must
 * be set in onCreate before any menu item is chosen, because onOptionsItemSelected reads it.
 * Navigating up reports RESULT_CANCELED to the caller.
 */
package com.eldelio.passapp.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.fragments.CloneInviteSelectContactsFragment

const val REQUEST_CODE_SELECT_CONTACT: Int = 48

class SelectContactActivity : BaseActivity() {


    lateinit var selectContactsFragment: CloneInviteSelectContactsFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        setContentView(R.layout.activity_select_contact)

        this.selectContactsFragment = CloneInviteSelectContactsFragment.getInstance(1, "limited", true,true)

        supportFragmentManager
                .beginTransaction()
                .replace(R.id.contacts_fragment_container, this.selectContactsFragment)
                .commit()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_transfer, menu)

        // The menu_transfer menu carries a search item that this screen hides; the null check
        // covers a menu without that item.
        val searchItem: MenuItem? = menu?.findItem(R.id.action_search)
        if (searchItem != null) {
            searchItem.isVisible = false
        }


        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                this.selectContactsFragment.Save()
            }
        }
        // Returning false, even after Save, leaves the item unconsumed, so AppCompat can still
        // route the home arrow to onSupportNavigateUp.
        return false
    }

    override fun onSupportNavigateUp(): Boolean {
        setResult(RESULT_CANCELED);
        return super.onSupportNavigateUp();
    }


}
