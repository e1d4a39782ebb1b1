/*
 * Room marks this as a DAO; it declares no query methods.
 */
package ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs

import androidx.room.Dao

@Dao
interface DistribsSettingsDao
