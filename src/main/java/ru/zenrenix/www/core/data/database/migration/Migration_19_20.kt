/*
 * Upgrades a Room database from schema version 19 to 20 by creating six tables, each holding only
 * a non-null integer id as its primary key. Room runs migrate in a transaction and then checks the
 * tables against the version 20 schema.
 */
package ru.zenrenix.www.core.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_19_20 : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a rerun a no-op and leaves an existing table unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CandidateEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CandidateCarEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CandidateDriverEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CandidatePhotoEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CandidateCarAttributesEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CandidateDriverAttributesEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
