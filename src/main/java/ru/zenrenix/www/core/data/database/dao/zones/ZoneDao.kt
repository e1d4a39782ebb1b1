/*
 * Room marks this interface as a DAO; it declares no operations.
 */
package ru.zenrenix.www.core.data.database.dao.zones

import androidx.room.Dao

@Dao
interface ZoneDao
