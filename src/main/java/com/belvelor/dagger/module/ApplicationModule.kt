package com.belvelor.dagger.module

import android.content.Context
import com.belvelor.dagger.ScopeApplication
import com.eldelio.passapp.App
import dagger.Module
import dagger.Provides
import java.io.File

/**
 * Holds the one App instance, so the application context and the cache directory come from the
 * running application.
 */
@Module
class ApplicationModule(private val app: App) {

    @ScopeApplication
    @Provides
    fun applicationContext(): Context {
        return app
    }

    @ScopeApplication
    @Provides
    fun cacheDirectory(context: Context): File {
        return context.cacheDir
    }
}
