package ru.zenrenix.www.splash.presentation

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.zenrenix.www.Preferences
import ru.zenrenix.www.R
import ru.zenrenix.www.TMDriverApplication
import ru.zenrenix.www.authorization.AuthorizationActivity
import ru.zenrenix.www.core.presentation.dialog.MessageDialog
import ru.zenrenix.www.drivermanual.DriverManualActivity
import ru.zenrenix.www.main.MainActivity
import ru.zenrenix.www.onboard.OnBoardingActivity

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication() as TMDriverApplication
    private val appPreference = app.appPreference

    /**
     * A link is accepted only when its key parameter equals this string.
     */
    private val key = app.getString(R.string.deep_link_api_key_common)

    /**
     * setup() runs create, start, resume and visible, so any screen the splash opens on start is
     * already recorded.
     */
    private fun start(link: String? = null): SplashActivity {
        val intent = Intent(app, SplashActivity::class.java)
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * Takes the next started activity off the shadow, so each call consumes one. It gives null
     * when the splash opened nothing, as while the update dialog waits.
     */
    private fun SplashActivity.openedScreen(): String? = shadowOf(this).nextStartedActivity?.component?.className

    private fun skipIntroduction() {
        appPreference.isOnBoardingShown = true
        appPreference.isDriverManualShown = true
    }

    /**
     * Finds the update dialog by its fragment tag and clicks one of its buttons. It then idles the
     * main looper, so the work the click posts, such as routing on, runs before the asserts.
     */
    private fun SplashActivity.answerUpdateDialog(button: Int) {
        val dialog = supportFragmentManager.findFragmentByTag("UPDATE_APPLICATION_DIALOG_REQUEST_CODE") as MessageDialog
        (dialog.dialog as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * ShadowLog keeps every line of the test, so counts add up across several starts.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("TMDriver").count { it.msg == "Event sent: $name" }

    @Test
    fun routesInOrderOnBoardingDriverManualAuthorizationMain() {
        // Robolectric never runs the started screens, so each later start showing the next step
        // means the splash itself marks each introduction screen as shown when it opens it.
        val first = start()
        assertEquals(OnBoardingActivity::class.java.name, first.openedScreen())
        assertTrue(first.isFinishing)
        assertEquals(DriverManualActivity::class.java.name, start().openedScreen())
        assertEquals(AuthorizationActivity::class.java.name, start().openedScreen())
        Preferences.setDriverLogin("7")
        Preferences.setDriverPassword("secret")
        assertEquals(MainActivity::class.java.name, start().openedScreen())
    }

    @Test
    fun opensTheMainScreenWithoutCredentialsWhenNoAuthorizationIsAskedBeforeStart() {
        skipIntroduction()
        // commit writes synchronously, so the flag is in place before the activity reads it.
        app.getSharedPreferences("preferences", 0).edit().putBoolean("auth_before_start", false).commit()
        assertEquals(MainActivity::class.java.name, start().openedScreen())
    }

    @Test
    fun asksToUpdateAndOpensTheStoreOnUpdate() {
        // With 2 stored as the last known version code, the splash asks for an update instead of
        // routing, as the asserts show.
        appPreference.lastAppVersionCode = 2
        // The controller is kept so the saved instance state can be read after the answer.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        assertNull(splash.openedScreen())
        assertTrue(splash.state!!.isUpdateDialogShown)
        splash.answerUpdateDialog(AlertDialog.BUTTON_POSITIVE)
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=taxi.id3529", store.dataString)
        // The positive answer opens the store page and does not route on or finish the splash.
        assertFalse(splash.isFinishing)
        val saved = Bundle().also { controller.saveInstanceState(it) }
        // Once the dialog is answered, the state saved under "STATE" no longer marks it as shown.
        assertFalse(saved.getParcelable<SplashParcelableState>("STATE")!!.isUpdateDialogShown)
    }

    @Test
    fun dontAskAgainSilencesTheUpdateOfThatVersionOnly() {
        appPreference.lastAppVersionCode = 2
        val splash = start()
        // The negative answer routes on at once and silences code 2 on later starts; raising the
        // code to 3 brings the dialog back.
        splash.answerUpdateDialog(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(OnBoardingActivity::class.java.name, splash.openedScreen())
        assertEquals(DriverManualActivity::class.java.name, start().openedScreen())
        appPreference.lastAppVersionCode = 3
        assertNull(start().openedScreen())
    }

    @Test
    fun skipGoesOnAndAsksAgainOnTheNextStart() {
        appPreference.lastAppVersionCode = 2
        val splash = start()
        // The neutral answer only routes on this time, so the next start with the same code shows
        // the dialog again and opens nothing.
        splash.answerUpdateDialog(AlertDialog.BUTTON_NEUTRAL)
        assertEquals(OnBoardingActivity::class.java.name, splash.openedScreen())
        assertNull(start().openedScreen())
    }

    @Test
    fun storesTheConnectionSettingsOfACompleteLink() {
        skipIntroduction()
        // With the introduction skipped, the credentials taken from the link lead straight to
        // MainActivity.
        val splash = start("zenrenix://connect?key=$key&addr=localhost&port=8089&drvid=7&drvpass=secret")
        assertEquals("localhost", Preferences.getServerAddress1())
        assertEquals("7", Preferences.getDriverLogin())
        assertEquals("secret", Preferences.getDriverPassword())
        // The port is read as a string from the raw "preferences" file under server_port_1.
        assertEquals("8089", app.getSharedPreferences("preferences", 0).getString("server_port_1", null))
        assertEquals(MainActivity::class.java.name, splash.openedScreen())
    }

    @Test
    fun takesMissingValuesFromTheNestedLink() {
        // Uri.encode lets the inner link travel as one value of the link parameter. Port, drvid
        // and drvpass come only from it, while key and addr come from the outer link.
        val nested = Uri.encode("zenrenix://connect?port=8089&drvid=7&drvpass=secret")
        start("zenrenix://connect?key=$key&addr=host.example&link=$nested")
        assertEquals("host.example", Preferences.getServerAddress1())
        assertEquals("secret", Preferences.getDriverPassword())
    }

    @Test
    fun ignoresAnIncompleteLink() {
        skipIntroduction()
        // Without drvpass nothing is stored, not even the complete parts, and with no credentials
        // the route ends at authorization.
        val splash = start("zenrenix://connect?key=$key&addr=localhost&port=8089&drvid=7")
        assertEquals("", Preferences.getServerAddress1())
        assertEquals("", Preferences.getDriverLogin())
        assertEquals(AuthorizationActivity::class.java.name, splash.openedScreen())
    }

    @Test
    fun ignoresALinkWithoutTheAppsKey() {
        // Neither a link without a key nor one with another key stores anything.
        start("zenrenix://connect?addr=localhost&port=8089&drvid=7&drvpass=secret")
        start("zenrenix://connect?key=other&addr=localhost&port=8089&drvid=7&drvpass=secret")
        assertEquals("", Preferences.getServerAddress1())
        assertEquals("", Preferences.getDriverPassword())
    }

    @Test
    fun sendsTheFirstRunEventOnceAndTheAppRunEventOnEveryStart() {
        start()
        start()
        assertEquals(1, events("on_first_run"))
        assertEquals(2, events("on_app_run"))
    }

    @Test
    fun setsTheDefaultLocaleOnlyOnce() {
        // A locale set before the first start is cleared and the flag is stored. One set later
        // survives the next start because the flag is already true.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("de"))
        start()
        assertTrue(Preferences.getIsDefaultLocaleSet())
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("fr"))
        start()
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun locksPortraitOnPhones() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, start().requestedOrientation)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun leavesTheOrientationFreeOnTablets() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, start().requestedOrientation)
    }
}
