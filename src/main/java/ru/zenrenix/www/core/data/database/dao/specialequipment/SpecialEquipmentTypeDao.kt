/*
 * A Room data access interface with no declared query methods.
 */
package ru.zenrenix.www.core.data.database.dao.specialequipment

import androidx.room.Dao

@Dao
interface SpecialEquipmentTypeDao
