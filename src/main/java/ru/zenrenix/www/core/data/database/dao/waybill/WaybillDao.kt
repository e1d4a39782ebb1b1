/*
 * A Room DAO interface whose body declares no query methods.
 */
package ru.zenrenix.www.core.data.database.dao.waybill

import androidx.room.Dao

@Dao
interface WaybillDao
