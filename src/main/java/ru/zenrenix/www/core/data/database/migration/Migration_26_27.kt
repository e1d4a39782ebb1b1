/*
 * Steps the Room schema from 26 to 27 by adding three poll tables for types, variants and
 * attributes, each holding only a non-null integer id as its primary key; any table already
 * present is left untouched.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_26_27 : Migration(26, 27) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PollTypesEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PollVariantsEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PollAttributesEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
