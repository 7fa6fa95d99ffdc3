/*
 * Builds the app-wide Room cache database, encrypted through SQLCipher's SupportFactory with the
 * passphrase bound as "database_passphrase". The migration list must cover every schema step to
 * the current version, because without a matching migration Room fails when it opens an older
 * file.
 */
package com.belvelor.dagger.module

import android.content.Context
import androidx.room.Room
import com.belvelor.dagger.ScopeApplication
import com.eldelio.passapp.data.cache.CacheDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Named
import net.sqlcipher.database.SupportFactory

@Module
class DatabaseModule {

    @ScopeApplication
    @Provides
    fun cacheDatabase(
        @Named("database_passphrase") passPhrase: ByteArray?,
        context: Context
    ): CacheDatabase {
        return Room.databaseBuilder(context, CacheDatabase::class.java, "cache.db")
            .allowMainThreadQueries()
            .openHelperFactory(SupportFactory(passPhrase))
            .addMigrations(
                CacheDatabase.MIGRATION_1_2, CacheDatabase.MIGRATION_2_3, CacheDatabase.MIGRATION_3_4,
                CacheDatabase.MIGRATION_4_5, CacheDatabase.MIGRATION_5_6, CacheDatabase.MIGRATION_6_7,
                CacheDatabase.MIGRATION_7_8, CacheDatabase.MIGRATION_8_9, CacheDatabase.MIGRATION_9_10
            )
            .build()
    }
}
