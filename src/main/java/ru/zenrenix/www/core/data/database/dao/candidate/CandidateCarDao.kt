/*
 * Room DAO interface in the candidate group; Room generates its implementation.
 */
package ru.zenrenix.www.core.data.database.dao.candidate

import androidx.room.Dao

@Dao
interface CandidateCarDao
