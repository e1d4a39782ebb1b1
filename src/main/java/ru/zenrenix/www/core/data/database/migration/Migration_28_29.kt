/*
 * Lets Room step from 28 to 29 without running SQL, since Room needs a migration for each version
 * step.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_28_29 : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Version 29 changed none of the tables that this schema holds.
    }
}
