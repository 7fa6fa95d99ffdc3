/*
 * Chooses which screen to host from the SET_PROFILE_MODE intent extra: onCreate reads the int once
 * into mode and replaces the content of fragment_container with the matching fragment. A missing
 * extra defaults to 0, which shows the profile setup fragment; 1 shows the payment fragment and 2
 * the passes list.
 */
package com.eldelio.passapp.activity

import android.os.Bundle

import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.fragments.PassesFragment
import com.eldelio.passapp.fragments.PaymentFragment
import com.eldelio.passapp.fragments.SetProfileFragment

const val MODE_GET_STARTED = 0
const val MODE_PAYMENT_FRAGMENT = 1
const val MODE_PASSES_FRAGMENT = 2

const val SET_PROFILE_MODE = "SET_PROFILE_MODE"


class SetProfileActivity : BaseActivity() {

    var mode: Int = 0

    private fun showEditProfileFragment(){
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, SetProfileFragment())
                .commit()
    }

    private fun showPassesFragment(){
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, PassesFragment.newInstance())
                .commit()
    }

    private fun showWalletFragment(){
        supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, PaymentFragment())
                    .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_profile)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Any value outside 0 to 2 matches the empty else branch, so nothing is added to
        // fragment_container.
        mode = intent.getIntExtra(SET_PROFILE_MODE, 0)

        // The fragment is replaced on every onCreate call, whether or not savedInstanceState is
        // null.
        when (mode) {
            MODE_GET_STARTED -> showEditProfileFragment()
            MODE_PAYMENT_FRAGMENT -> showWalletFragment()
            MODE_PASSES_FRAGMENT -> showPassesFragment()
            else -> {
            }
        }

    }
}
