/*
 * A Room DAO interface that declares no queries or inserts.
 */
package ru.zenrenix.www.core.data.database.dao.referralsystem

import androidx.room.Dao

@Dao
interface ReferralSystemStatisticsDao
