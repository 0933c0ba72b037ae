package app.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Base class for a migration from one database version to another.
 */
public abstract class SchemaMigration {

    /**
     * Database version the migration starts from.
     */
    public final int startVersion;

    /**
     * Database version the migration leads to.
     */
    public final int endVersion;

    /**
     * Stores both versions exactly as given; nothing requires endVersion to differ from or exceed
     * startVersion.
     */
    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Applies the migration.
     * @param database Database to migrate.
     */
    public abstract void migrate(SupportSQLiteDatabase database);

}
