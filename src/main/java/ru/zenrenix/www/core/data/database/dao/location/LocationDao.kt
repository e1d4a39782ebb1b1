/*
 * A Room data access interface that declares no query methods.
 */
package ru.zenrenix.www.core.data.database.dao.location

import androidx.room.Dao

@Dao
interface LocationDao
