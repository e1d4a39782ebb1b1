/*
 * Keeps the server address and port, the driver login and password, and two start-up flags in a
 * private SharedPreferences file named "preferences". Each getter reads one key with a fixed
 * fallback and each setter writes one key, so values survive process restarts.
 */
package ru.zenrenix.www

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The connection and start-up settings. startUp has to run before any other call.
 */
object Preferences {

    /**
     * These strings are the stored keys: renaming one makes values saved under the old name
     * unreachable, and the getters then fall back to their defaults.
     */
    private const val KEY_SERVER_ADDRESS_1 = "server_address_1"
    private const val KEY_SERVER_PORT_1 = "server_port_1"
    private const val KEY_DRIVER_LOGIN = "driver_login"
    private const val KEY_DRIVER_PASSWORD = "driver_password"
    private const val KEY_AUTH_BEFORE_START = "auth_before_start"
    private const val KEY_IS_DEFAULT_LOCALE_SET = "is_default_locale_set"

    /**
     * Stays unassigned until startUp runs, so a getter or setter called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun startUp(context: Context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    }

    /**
     * Returns "" both for a key that was never written and, through the elvis, for a null from
     * getString, so string getters never hand back null.
     */
    fun getServerAddress1(): String = preferences.getString(KEY_SERVER_ADDRESS_1, "") ?: ""

    /**
     * The core-ktx edit block applies asynchronously: getters see the new value at once, while the
     * disk write finishes later.
     */
    fun setServerAddress1(address: String) = preferences.edit { putString(KEY_SERVER_ADDRESS_1, address) }

    fun setServerPort1(port: String) = preferences.edit { putString(KEY_SERVER_PORT_1, port) }

    fun getDriverLogin(): String = preferences.getString(KEY_DRIVER_LOGIN, "") ?: ""

    fun setDriverLogin(login: String) = preferences.edit { putString(KEY_DRIVER_LOGIN, login) }

    fun getDriverPassword(): String = preferences.getString(KEY_DRIVER_PASSWORD, "") ?: ""

    fun setDriverPassword(password: String) = preferences.edit { putString(KEY_DRIVER_PASSWORD, password) }

    /**
     * Defaults to true, so on a fresh install authorization before start counts as required.
     */
    fun getAuthBeforeStart(): Boolean = preferences.getBoolean(KEY_AUTH_BEFORE_START, true)

    fun getIsDefaultLocaleSet(): Boolean = preferences.getBoolean(KEY_IS_DEFAULT_LOCALE_SET, false)

    fun setIsDefaultLocaleSet(isSet: Boolean) = preferences.edit { putBoolean(KEY_IS_DEFAULT_LOCALE_SET, isSet) }
}
