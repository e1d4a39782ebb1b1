/*
 * Room DAO that AppModule reads from AppDatabase.userDao and provides for injection.
 */
package ru.zenrenix.www.core.data.database.dao

import androidx.room.Dao

@Dao
interface UserDao
