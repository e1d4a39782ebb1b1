/*
 * An empty Room DAO interface that declares no database calls.
 */
package ru.zenrenix.www.core.data.database.dao.systemmessage

import androidx.room.Dao

@Dao
interface SystemMessageDao
