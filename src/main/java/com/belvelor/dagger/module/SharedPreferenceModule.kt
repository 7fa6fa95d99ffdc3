/*
 * Provides the app-wide SharedPreferences file "passapp_prefs", opened with MODE_PRIVATE so only
 * this app can access it.
 */
package com.belvelor.dagger.module

import android.content.Context
import android.content.SharedPreferences
import com.belvelor.dagger.ScopeApplication
import dagger.Module
import dagger.Provides

@Module
class SharedPreferenceModule {

    @ScopeApplication
    @Provides
    fun sharedPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            "passapp_prefs",
            Context.MODE_PRIVATE
        )
    }
}
