/*
 * Room treats this as a DAO; it declares no methods.
 */
package ru.zenrenix.www.core.data.database.dao.refusereason

import androidx.room.Dao

@Dao
interface RefuseReasonDao
