/*
 * An empty Room DAO: it declares no queries or updates.
 */
package ru.zenrenix.www.core.data.database.dao.driverinfo

import androidx.room.Dao

@Dao
interface DriverInfoDao
