/*
 * Provides fragment-scoped bindings from one Fragment: its host activity as BaseActivity, the
 * fragment as an optional BaseFragment, and the host activity as a named Context.
 */
package com.belvelor.dagger.module

import android.content.Context
import androidx.fragment.app.Fragment
import com.belvelor.dagger.ScopeFragment
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.fragments.base.BaseFragment
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FragmentModule(private val fragment: Fragment) {

    @ScopeFragment
    @Provides
    fun activity(): BaseActivity {
        // `!!` throws if the fragment is not attached when first resolved, and the cast throws if
        // the host is not a BaseActivity.
        return fragment.activity!! as BaseActivity
    }

    @ScopeFragment
    @Provides
    fun baseFragment(): BaseFragment? {
        // Yields null rather than failing for fragments that don't extend BaseFragment.
        return fragment as? BaseFragment
    }

    @ScopeFragment
    @Provides
    @Named("fragment.context")
    fun context(): Context {
        return fragment.activity!!
    }
}
