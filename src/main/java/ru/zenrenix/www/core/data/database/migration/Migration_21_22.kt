/*
 * Steps the Room schema from 21 to 22 by adding the ManualVideoEntity table, keyed only by a
 * non-null integer id.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_21_22 : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManualVideoEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
