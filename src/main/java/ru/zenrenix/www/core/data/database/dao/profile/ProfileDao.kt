/*
 * Room marks this interface as a DAO; it declares no queries.
 */
package ru.zenrenix.www.core.data.database.dao.profile

import androidx.room.Dao

@Dao
interface ProfileDao
