/*
 * A Room DAO interface that declares no database methods.
 */
package ru.zenrenix.www.core.data.database.dao.order

import androidx.room.Dao

@Dao
interface CurrentOrderWayPointDao
