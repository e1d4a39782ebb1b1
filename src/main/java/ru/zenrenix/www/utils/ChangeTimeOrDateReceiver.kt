/*
 * Logs the action of each broadcast it gets. TMDriverApplicationTest expects it registered for
 * date, time and time-zone changes.
 */
package ru.zenrenix.www.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ChangeTimeOrDateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.info("Time or date changed: ${intent.action}")
    }
}
