/*
 * Stores app-wide settings in the private SharedPreferences file app_preference. Each property
 * reads its own key with a fallback default and writes through the core-ktx edit block, which
 * applies changes asynchronously while reads see them at once. As a Hilt singleton, one instance
 * and one preferences object serve every injection point.
 */
package ru.zenrenix.www.core.data.preferences

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppPreference @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Obtained once from the application context, so this object holds no activity.
     */
    private val preferences = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE)

    /**
     * Falls back to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM when nothing is saved; any Int is
     * stored as given, with no range check.
     */
    var nightMode: Int
        get() = preferences.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        set(value) = preferences.edit { putInt(KEY_NIGHT_MODE, value) }

    /**
     * Reads 0 until something is written; PreferencesMigrator compares it with its own current
     * version and raises it.
     */
    var preferencesVersion: Int
        get() = preferences.getInt(KEY_PREFERENCES_VERSION, 0)
        set(value) = preferences.edit { putInt(KEY_PREFERENCES_VERSION, value) }

    /** The newest app version code known; the server's answer goes here. */
    var lastAppVersionCode: Int
        get() = preferences.getInt(KEY_LAST_APP_VERSION_CODE, 0)
        set(value) = preferences.edit { putInt(KEY_LAST_APP_VERSION_CODE, value) }

    /** The version code for which the driver chose not to be asked to update again. */
    var dontAskUpdateVersionCode: Int
        get() = preferences.getInt(KEY_DONT_ASK_UPDATE_VERSION_CODE, 0)
        set(value) = preferences.edit { putInt(KEY_DONT_ASK_UPDATE_VERSION_CODE, value) }

    var isOnBoardingShown: Boolean
        get() = preferences.getBoolean(KEY_ON_BOARDING_SHOWN, false)
        set(value) = preferences.edit { putBoolean(KEY_ON_BOARDING_SHOWN, value) }

    var isDriverManualShown: Boolean
        get() = preferences.getBoolean(KEY_DRIVER_MANUAL_SHOWN, false)
        set(value) = preferences.edit { putBoolean(KEY_DRIVER_MANUAL_SHOWN, value) }

    /**
     * getString can return null, so an empty string stands for no stored token;
     * FcmService.checkToken asks Firebase only while it is empty.
     */
    var fcmToken: String
        get() = preferences.getString(KEY_FCM_TOKEN, "") ?: ""
        set(value) = preferences.edit { putString(KEY_FCM_TOKEN, value) }

    /**
     * A one-way flag: setFirstRunEventSend can only set it to true, and nothing here clears it.
     */
    fun isFirstRunEventSend(): Boolean = preferences.getBoolean(KEY_FIRST_RUN_EVENT_SEND, false)

    fun setFirstRunEventSend() = preferences.edit { putBoolean(KEY_FIRST_RUN_EVENT_SEND, true) }

    private companion object {
        const val KEY_NIGHT_MODE = "night_mode"
        const val KEY_PREFERENCES_VERSION = "preferences_version"
        const val KEY_LAST_APP_VERSION_CODE = "last_app_version_code"
        const val KEY_DONT_ASK_UPDATE_VERSION_CODE = "dont_ask_update_version_code"
        const val KEY_ON_BOARDING_SHOWN = "on_boarding_shown"
        const val KEY_DRIVER_MANUAL_SHOWN = "driver_manual_shown"
        const val KEY_FCM_TOKEN = "fcm_token"
        const val KEY_FIRST_RUN_EVENT_SEND = "first_run_event_send"
    }
}
