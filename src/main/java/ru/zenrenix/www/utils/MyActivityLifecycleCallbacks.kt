/*
 * Tracks whether a MainActivity exists and whether it is visible, and leaves every other activity
 * alone. It gets callbacks only after registration with
 * Application.registerActivityLifecycleCallbacks. As a singleton it keeps one pair of flags for
 * the whole component.
 */
package ru.zenrenix.www.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import ru.zenrenix.www.main.MainActivity

/**
 * Tracks the main activity, the screen that Router.navigateToMainActivity opens.
 */
@Singleton
class MyActivityLifecycleCallbacks @Inject constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * True from onActivityCreated to onActivityDestroyed of a MainActivity.
     */
    private var mainActivityCreated = false
    /**
     * True from onActivityStarted to onActivityStopped of a MainActivity. This is a flag, not a
     * count, so with two MainActivity instances, stopping either one clears it.
     */
    private var mainActivityStarted = false

    fun isMainActivityCreated(): Boolean = mainActivityCreated

    fun isMainActivityStarted(): Boolean = mainActivityStarted

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) mainActivityCreated = true
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is MainActivity) mainActivityStarted = true
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        if (activity is MainActivity) mainActivityStarted = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) mainActivityCreated = false
    }
}
