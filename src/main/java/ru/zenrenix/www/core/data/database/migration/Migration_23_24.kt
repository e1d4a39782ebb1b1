/*
 * Steps the Room schema from 23 to 24 by adding the LeaseContractEntity table, keyed only by a
 * non-null integer id.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_23_24 : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `LeaseContractEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
