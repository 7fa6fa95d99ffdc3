/*
 * Exposes the one BaseActivity passed to the constructor to Dagger's activity scope under three
 * bindings: a plain Activity, a named BaseActivity and a named Context.
 */
package com.belvelor.dagger.module

import android.app.Activity
import android.content.Context
import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.activity.base.BaseActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ActivityModule(private val activity: BaseActivity) {

    @ScopeActivity
    @Provides
    fun activity(): Activity {
        return activity
    }

    @ScopeActivity
    @Provides
    @Named("activity.base")
    fun baseActivity(): BaseActivity {
        return activity
    }

    @ScopeActivity
    @Provides
    @Named("activity.context")
    fun context(): Context {
        return activity
    }
}
