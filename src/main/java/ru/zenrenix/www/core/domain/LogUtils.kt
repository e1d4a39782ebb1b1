/*
 * Forwards any Throwable to Logger.error through one shared entry point.
 */
package ru.zenrenix.www.core.domain

import ru.zenrenix.www.utils.Logger

object LogUtils {

    fun logError(error: Throwable) {
        Logger.error(error)
    }
}
