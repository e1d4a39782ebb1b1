/*
 * Lets callers ask whether the main activity is created and whether the app is in background.
 */
package ru.zenrenix.www.core.presentation

interface TMDApplication {

    fun isMainActivityCreated(): Boolean

    fun isOnBackground(): Boolean
}
