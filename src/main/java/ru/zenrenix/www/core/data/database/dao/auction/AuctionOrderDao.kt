/*
 * Room DAO interface in the auction group; Room generates its implementation.
 */
package ru.zenrenix.www.core.data.database.dao.auction

import androidx.room.Dao

@Dao
interface AuctionOrderDao
