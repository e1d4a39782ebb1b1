/*
 * Room entity mapped to a table named RefuseReasonEntity, keyed by an Int id.
 */
package ru.zenrenix.www.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RefuseReasonEntity(@PrimaryKey val id: Int)
