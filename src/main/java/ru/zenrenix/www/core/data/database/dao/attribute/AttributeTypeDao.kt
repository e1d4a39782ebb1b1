/*
 * Room DAO interface in the attribute group; Room generates its implementation.
 */
package ru.zenrenix.www.core.data.database.dao.attribute

import androidx.room.Dao

@Dao
interface AttributeTypeDao
