/*
 * Shows the empty-identity layout. Its action button opens the add-identity screen for a
 * National_ID, with request code 0 and the final flag set to true, and with this fragment passed
 * in as the one that started the request.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.eldelio.passapp.R
import com.eldelio.passapp.enums.IDType
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.navigation.Navigator

import kotlinx.android.synthetic.main.fragment_empty_identity.*

import org.jetbrains.annotations.Nullable

class EmptyIdentityFragment : BaseFragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class's component injects this fragment before any view is created.
        fragmentComponent.inject(this)
    }

    @Nullable
    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_empty_identity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionButton.setOnClickListener {
            Navigator.navigateToAddIdentityScreen(activity, this, 0, IDType.National_ID, true)
        }
    }

}
