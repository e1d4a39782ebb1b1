/*
 * Room DAO interface in the chat group; Room generates its implementation.
 */
package ru.zenrenix.www.core.data.database.dao.chat

import androidx.room.Dao

@Dao
interface ChatClientDao
