/*
 * Steps the Room schema from 27 to 28 by adding the SpecialEquipmentTypeEntity table, keyed only
 * by a non-null integer id.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_27_28 : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SpecialEquipmentTypeEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
