/*
 * Keeps a UserDao and an AppPreference behind the UserSource interface and hands out one
 * process-wide instance through getInstance.
 */
package ru.zenrenix.www.core.data.usersource

import ru.zenrenix.www.core.data.database.dao.UserDao
import ru.zenrenix.www.core.data.preferences.AppPreference

class UserSourceImpl private constructor(
    private val userDao: UserDao,
    private val appPreference: AppPreference,
) : UserSource {

    companion object {

        @Volatile
        private var INSTANCE: UserSourceImpl? = null

        /**
         * One instance per process: only the first caller's arguments are used.
         */
        fun getInstance(userDao: UserDao, appPreference: AppPreference): UserSourceImpl =
            INSTANCE ?: synchronized(this) {
                // The second check under the lock stops two threads that both saw null from each
                // building an instance; @Volatile makes the stored instance visible to them.
                INSTANCE ?: UserSourceImpl(userDao, appPreference).also { INSTANCE = it }
            }
    }
}
