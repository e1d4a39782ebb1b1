/*
 * Holds one process-wide Application reference, which each setApplication call replaces.
 */
package ru.zenrenix.www

import android.app.Application

object Core {

    private var application: Application? = null

    fun setApplication(application: Application) {
        this.application = application
    }
}
