/*
 * An empty Room DAO interface with no declared query methods.
 */
package ru.zenrenix.www.core.data.database.dao.ordermarket

import androidx.room.Dao

@Dao
interface OrderMarketDao
