/*
 * Steps the Room schema from 25 to 26 by adding the WaybillEntity table, keyed only by a non-null
 * integer id.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_25_26 : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `WaybillEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
