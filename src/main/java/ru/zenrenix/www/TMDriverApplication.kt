/*
 * Sets up process-wide services when the app process starts. It stores itself as a static
 * instance, sends RxJava errors that reach the global handler to logging, and tracks activity
 * lifecycles. It then registers a receiver for date, time and time zone changes and initialises
 * Firebase, preferences, night mode, preference migration, the FCM token check, Crashlytics keys,
 * AppsFlyer and the MapKit key. Hilt fills the injected fields during super.onCreate(), so they
 * can only be used after that call. The class also reports whether the main activity exists or is
 * started, and gives WorkManager a configuration that logs at INFO and above.
 */
package ru.zenrenix.www

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.mapkit.MapKitFactory
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.data.preferences.migration.PreferencesMigrator
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.TMDApplication
import ru.zenrenix.www.firebase.fcm.service.worker.FcmService
import ru.zenrenix.www.splash.presentation.ApiKey
import ru.zenrenix.www.utils.ChangeTimeOrDateReceiver
import ru.zenrenix.www.utils.Logger
import ru.zenrenix.www.utils.MyActivityLifecycleCallbacks

@HiltAndroidApp(Application::class)
class TMDriverApplication : Hilt_TMDriverApplication(), TMDApplication, Configuration.Provider {
    companion object {
        /**
         * Set in onCreate; calling getInstance before then throws
         * UninitializedPropertyAccessException, because the lateinit field is still unset.
         */
        private lateinit var instance: TMDriverApplication

        @JvmStatic
        fun getInstance(): TMDriverApplication {
            return instance
        }
    }

    @Inject
    lateinit var activityLifecycleCallbacks: MyActivityLifecycleCallbacks

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    @ApiKey(corporate = true)
    lateinit var deepLinkApiKey: String

    @Inject
    @ApiKey
    lateinit var deepLinkApiKeyCommon: String

    @Inject
    lateinit var preferencesMigrator: PreferencesMigrator

    /**
     * One receiver instance is kept in a field so that unregisterReceiver gets the same object
     * that was registered.
     */
    private val changeTimeOrDateReceiver = ChangeTimeOrDateReceiver()

    override fun onCreate() {
        super.onCreate()
        // Assigned right after super.onCreate, so getInstance already works for everything started
        // below.
        instance = this

        // RxJava rethrows errors that no subscriber can receive, which would crash the process;
        // with this handler they are only logged.
        RxJavaPlugins.setErrorHandler(LogUtils::logError)

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        Core.setApplication(this)
        registerChangeTimeOrDateReceiver()

        FirebaseApp.initializeApp(this)
        Preferences.startUp(this)
        AppCompatDelegate.setDefaultNightMode(appPreference.nightMode)
        preferencesMigrator.updatePreferences()

        FcmService.checkToken(this, appPreference)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCustomKey("address", Preferences.getServerAddress1())
        FirebaseCrashlytics.getInstance().setCustomKey("use_auth_before_start", Preferences.getAuthBeforeStart())
        initAppsFlyer()

        // MapKitFactory.setApiKey is called only when the string resource is non-empty.
        val apiKey = getString(R.string.yandex_mapkit_key)
        if (apiKey.isNotEmpty()) {
            MapKitFactory.setApiKey(apiKey)
        }
    }

    override fun isMainActivityCreated(): Boolean {
        return activityLifecycleCallbacks.isMainActivityCreated()
    }

    /**
     * The app counts as in the background whenever the main activity is not started, even while
     * another activity of the app is visible.
     */
    override fun isOnBackground(): Boolean {
        return !activityLifecycleCallbacks.isMainActivityStarted()
    }

    /**
     * Supplies WorkManager's configuration; only the minimum logging level is changed, to
     * Log.INFO.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
    }

    private fun initAppsFlyer() {
        // Fall back to the common key when the specific one is empty
        val apiKey = deepLinkApiKey
            .takeIf { it.isNotEmpty() }
            ?: deepLinkApiKeyCommon

        // Only the fact that a key was chosen is logged, never the key itself.
        Logger.info("deepLinkApiKey initialized")

        // The listener only logs the result, so a failed AppsFlyer start does not interrupt the
        // rest of startup.
        AppsFlyerLib.getInstance().start(this,
            apiKey,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Logger.debug("AppsFlyer: SDK init successful")
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    Logger.debug("AppsFlyer: SDK init failed: $errorCode $errorDesc")
                }
            })
    }

    private fun registerChangeTimeOrDateReceiver() {
        // Registration errors are logged and swallowed so that onCreate carries on with the
        // remaining setup.
        try {
            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_DATE_CHANGED)
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
            }
            registerReceiver(changeTimeOrDateReceiver, intentFilter)
        } catch (error: Exception) {
            Logger.error(error)
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * for example after registration failed or on a second call; that case is logged instead of
     * crashing.
     */
    fun unregisterChangeTimeOrDateReceiver() {
        try {
            unregisterReceiver(changeTimeOrDateReceiver)
        } catch (error: IllegalArgumentException) {
            Logger.error(error)
        }
    }
}
