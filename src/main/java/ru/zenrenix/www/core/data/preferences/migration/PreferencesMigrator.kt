/*
 * Keeps AppPreference.preferencesVersion at CURRENT_VERSION, and writes only when the stored value
 * is lower.
 */
package ru.zenrenix.www.core.data.preferences.migration

import javax.inject.Inject
import ru.zenrenix.www.core.data.preferences.AppPreference

/**
 * Brings the stored preferences up to the current layout. No older layout is known yet, so this
 * only records the current version.
 */
class PreferencesMigrator @Inject constructor(private val appPreference: AppPreference) {

    fun updatePreferences() {
        // Example: a stored 0 becomes 1, while a stored 1 or higher leads to no write at all.
        if (appPreference.preferencesVersion < CURRENT_VERSION) {
            appPreference.preferencesVersion = CURRENT_VERSION
        }
    }

    private companion object {
        const val CURRENT_VERSION = 1
    }
}
