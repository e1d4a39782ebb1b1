/*
 * An empty Room DAO: it declares no database operations.
 */
package ru.zenrenix.www.core.data.database.dao.poll

import androidx.room.Dao

@Dao
interface PollTypesDao
