/*
 * A Room data access interface with no declared methods.
 */
package ru.zenrenix.www.core.data.database.dao.crewstate

import androidx.room.Dao

@Dao
interface CrewStateDao
