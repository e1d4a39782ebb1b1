/*
 * Room treats this as a DAO; it declares no operations.
 */
package ru.zenrenix.www.core.data.database.dao.locale

import androidx.room.Dao

@Dao
interface LocaleSettingsDao
