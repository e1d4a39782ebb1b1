/*
 * Steps the Room schema from 22 to 23 by adding two referral system tables, each holding only a
 * non-null integer id as its primary key; IF NOT EXISTS skips a table already present.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_22_23 : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReferralSystemSettingsEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReferralSystemStatisticsEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
