/*
 * Steps the Room schema from 20 to 21 by adding the NewsEntity table, keyed only by a non-null
 * integer id.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_20_21 : Migration(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
