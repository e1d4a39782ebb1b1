/*
 * Steps the Room schema from 24 to 25 by adding the ZoneEntity and ZonePathEntity tables, each
 * keyed only by a non-null integer id.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_24_25 : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZoneEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZonePathEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
