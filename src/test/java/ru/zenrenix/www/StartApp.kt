/*
 * Runs the program under Robolectric and prints what each launch of SplashActivity did. The
 * launches share one application, and all their output is printed after the last one.
 */
package ru.zenrenix.www

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.zenrenix.www.core.presentation.dialog.MessageDialog
import ru.zenrenix.www.splash.presentation.SplashActivity

/**
 * Starts the program as a launcher would, under Robolectric: the real TMDriverApplication, then
 * SplashActivity from an Intent, -Dlaunches=N times (default 1), with the link of -Dlink=... if
 * given. Prints the screen it opened or the dialog it showed, the events it sent and the settings
 * it stored. Not a test: run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val link = System.getProperty("link")
        // Integer.getInteger returns 1 when launches is unset or not a number.
        repeat(Integer.getInteger("launches", 1)) { launch ->
            val intent = Intent(app, SplashActivity::class.java)
            // With no link the intent imitates a launcher tap. With a link it is a VIEW intent
            // carrying that Uri, as a deep link would arrive.
            if (link == null) {
                intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
            }
            // setup drives the activity through create, start and resume, so the presenter has
            // attached and routed before anything is read.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
            println("Launch ${launch + 1}:")
            // nextStartedActivity gives the first activity the splash started, or null if it
            // started none. When the intent names no component, the whole intent is printed.
            shadowOf(splash).nextStartedActivity?.let { println("  screen opened: ${it.component?.className ?: it}") }
            splash.supportFragmentManager.fragments.filterIsInstance<MessageDialog>()
                .forEach { println("  dialog shown: ${it.tag}") }
        }
        // TMDriver is Logger's tag. The prefixes match BaseActivity.sendStatEvent and the
        // ignored-link message of SplashPresenter.onConnectionSettingsDeepLink.
        ShadowLog.getLogsForTag("TMDriver").filter { it.msg.startsWith("Event sent") || it.msg.startsWith("Incomplete") }
            .forEach { println(it.msg) }
        // Mode 0 is Context.MODE_PRIVATE. Only the file named preferences is printed.
        app.getSharedPreferences("preferences", 0).all.forEach { (key, value) -> println("Setting stored: $key = $value") }
    }
}
