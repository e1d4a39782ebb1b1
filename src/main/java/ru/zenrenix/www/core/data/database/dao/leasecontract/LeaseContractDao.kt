/*
 * A Room DAO interface whose body declares no query methods.
 */
package ru.zenrenix.www.core.data.database.dao.leasecontract

import androidx.room.Dao

@Dao
interface LeaseContractDao
