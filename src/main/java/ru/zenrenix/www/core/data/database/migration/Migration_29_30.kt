/*
 * Steps the Room schema from 29 to 30 by adding the SystemMessageEntity table, keyed only by a
 * non-null integer id.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_29_30 : Migration(29, 30) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemMessageEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
