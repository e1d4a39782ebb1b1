/*
 * Room entity mapped to a table named OrderMarketTariffEntity, keyed by an Int id.
 */
package ru.zenrenix.www.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OrderMarketTariffEntity(@PrimaryKey val id: Int)
