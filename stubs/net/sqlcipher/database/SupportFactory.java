// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher), whose native library cannot load on the JVM.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher). SQLCipher's
 * native library is built for Android devices only and cannot load on the JVM under Robolectric,
 * so this hands on to androidx.sqlite's framework SQLite open helper: THE DATABASE IS NOT
 * ENCRYPTED. The passphrase is accepted, not applied.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
