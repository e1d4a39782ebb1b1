/*
 * An empty Room DAO interface with no declared database calls.
 */
package ru.zenrenix.www.core.data.database.dao.manualvideo

import androidx.room.Dao

@Dao
interface ManualVideoDao
