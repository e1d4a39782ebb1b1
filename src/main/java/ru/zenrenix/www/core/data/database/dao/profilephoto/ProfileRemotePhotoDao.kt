/*
 * A Room data access interface that declares no operations.
 */
package ru.zenrenix.www.core.data.database.dao.profilephoto

import androidx.room.Dao

@Dao
interface ProfileRemotePhotoDao
