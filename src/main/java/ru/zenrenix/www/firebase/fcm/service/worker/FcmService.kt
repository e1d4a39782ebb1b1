/*
 * Keeps the stored Firebase Cloud Messaging token in AppPreference current: checkToken fetches it
 * once while none is stored, and onNewToken overwrites it whenever Firebase issues a new one.
 */
package ru.zenrenix.www.firebase.fcm.service.worker

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.utils.Logger

@AndroidEntryPoint(FirebaseMessagingService::class)
class FcmService : Hilt_FcmService() {

    companion object {

        /**
         * Asks Firebase for the token only while none is stored; the answer arrives
         * asynchronously and is stored then.
         */
        fun checkToken(context: Context, appPreference: AppPreference) {
            if (appPreference.fcmToken.isNotEmpty()) return
            // The listeners run on the main thread; a failure is only logged, which leaves the
            // token empty for the next check.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token -> appPreference.fcmToken = token }
                .addOnFailureListener { error -> Logger.error(error) }
        }
    }

    /**
     * Hilt fills this when the service is created, before Firebase calls onNewToken.
     */
    @Inject
    lateinit var appPreference: AppPreference

    override fun onNewToken(token: String) {
        appPreference.fcmToken = token
    }
}
