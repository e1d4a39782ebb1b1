/*
 * Logs through android.util.Log under the TMDriver tag, which StartApp filters on. error passes
 * the throwable for its stack trace.
 */
package ru.zenrenix.www.utils

import android.util.Log

object Logger {

    private const val TAG = "TMDriver"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
