/*
 * Checks TMDriverApplication after Robolectric has created it for each test. The tests cover the
 * AppsFlyer dev key chosen at start, the night mode taken from AppPreference, registration of the
 * time-or-date receiver and background detection by the main activity's lifecycle. The shadow
 * replaces the SDK's start and only records its key, so no real SDK start runs.
 */
package ru.zenrenix.www

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.appsflyer.attribution.AppsFlyerRequestListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.zenrenix.www.main.MainActivity
import ru.zenrenix.www.utils.ChangeTimeOrDateReceiver

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TMDriverApplicationTest.ShadowAppsFlyerLib::class])
class TMDriverApplicationTest {

    /** Records the dev key that the app starts AppsFlyer's SDK (its AppsFlyerLib implementation) with. */
    @Implements(className = "com.appsflyer.internal.AFb1vSDK", isInAndroidSdk = false)
    class ShadowAppsFlyerLib {
        @Implementation
        fun start(context: Context, devKey: String?, listener: AppsFlyerRequestListener?) {
            // startedDevKey is static and overwritten by every start, so it holds the key of the
            // most recent application start.
            startedDevKey = devKey
        }

        companion object {
            var startedDevKey: String? = null
        }
    }

    private val app = RuntimeEnvironment.getApplication() as TMDriverApplication

    @Test
    fun startsAppsFlyerWithTheCommonKeyWhenTheCorporateOneIsEmpty() {
        // This checks the fallback: with deepLinkApiKey empty, the key passed to start is the
        // common key resource.
        assertEquals("", app.deepLinkApiKey)
        assertEquals(app.getString(R.string.deep_link_api_key_common), ShadowAppsFlyerLib.startedDevKey)
    }

    @Test
    fun takesTheNightModeFromAppPreference() {
        app.appPreference.nightMode = AppCompatDelegate.MODE_NIGHT_YES
        // Robolectric ran onCreate before the preference was set, so it is called again to make
        // the application read the new value.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun registersAndUnregistersTheTimeOrDateReceiver() {
        // Local so that each call queries the shadow anew, both before and after unregistering.
        fun registered() = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is ChangeTimeOrDateReceiver }
        // single fails unless exactly one ChangeTimeOrDateReceiver is registered.
        val filter = registered().single().intentFilter
        for (action in listOf(Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED)) {
            assertTrue(action, filter.hasAction(action))
        }
        app.unregisterChangeTimeOrDateReceiver()
        assertTrue(registered().isEmpty())
    }

    @Test
    fun isOnBackgroundWhileNoMainActivityIsStarted() {
        assertTrue(app.isOnBackground())
        // setup takes MainActivity to the resumed state, which includes started.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(app.isOnBackground())
        assertTrue(app.isMainActivityCreated())
        // After stop the activity still exists, so the created flag stays true until destroy.
        main.stop()
        assertTrue(app.isOnBackground())
        main.destroy()
        assertFalse(app.isMainActivityCreated())
    }
}
