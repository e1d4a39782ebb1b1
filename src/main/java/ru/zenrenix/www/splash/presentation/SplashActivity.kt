/*
 * Shows the splash screen on launch and hands control to a presenter, which calls back one of the
 * show methods. On create, the activity may set the locale once and locks phones to portrait. It
 * also listens for the update dialog's result, passes an accepted connection deep link to the
 * presenter, and sends start events. Each navigation method finishes this activity once the next
 * screen has been opened.
 */
package ru.zenrenix.www.splash.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zenrenix.www.Preferences
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.databinding.ActivitySplashBinding
import ru.zenrenix.www.splash.domain.SplashState

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, SplashState, SplashParcelableState, SplashPresenter>(),
    SplashView {

    companion object {

        /**
         * Starts the splash in a new task and clears any existing task, so the splash becomes its
         * only activity, with no transition animation.
         */
        fun show(context: Context) {
            val intent = Intent(context, SplashActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            context.startActivity(intent)
        }
    }

    @Inject
    @ApiKey
    lateinit var deepLinkApiKeyCommon: String

    @Inject
    @ApiKey(corporate = true)
    lateinit var deepLinkApiKey: String

    override fun inflateBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag is set before the locale is applied, so later launches leave the application
        // locales untouched. An empty R.string.local resets the app to the system locales.
        if (!Preferences.getIsDefaultLocaleSet()) {
            Preferences.setIsDefaultLocaleSet(true)

            val locale = getString(R.string.local)
            if (locale.isEmpty()) {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
            } else {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale))
            }
        }

        // Only devices whose isTablet resource is false are forced into portrait.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // This request key must match the one passed in showUpdateApplicationDialog. A bundle
        // value that is not a MessageDialogResult is ignored.
        supportFragmentManager.setFragmentResultListener("UPDATE_APPLICATION_DIALOG_REQUEST_CODE", this) { _, bundle ->
            val result = bundle["MESSAGE_DIALOG_RESULT"]
            if (result is MessageDialogResult) {
                presenter.onUpdateApplicationDialogResult(result)
            }
        }

        // A link is taken only with the app's key, and like the start events once per launch, not
        // again when the activity is re-created.
        val deepLinkKey = deepLinkApiKey.ifEmpty { deepLinkApiKeyCommon }
        // A link without a key parameter yields null, which never equals the non-null key, so that
        // link is dropped.
        intent?.data?.takeIf { savedInstanceState == null && it.getQueryParameter("key") == deepLinkKey }?.let { uri ->
            val settings = parseConnectionSettingsDeepLink(uri)
            presenter.onConnectionSettingsDeepLink(settings)
        }

        if (savedInstanceState == null) {
            sendStartEvents()
        }
    }

    override fun showUpdateApplicationDialog() {
        // The dialog's answer comes back through the fragment result listener registered in
        // onCreate.
        router.navigateToMessageDialog(
                supportFragmentManager,
                "UPDATE_APPLICATION_DIALOG_REQUEST_CODE",
                getString(R.string.attention),
                getString(R.string.s_need_update_application),
                getString(R.string.s_update),
                getString(R.string.s_dont_ask_again),
                getString(R.string.s_skip),
                false)
    }

    override fun showGooglePlay() {
        // Opens the store page for this app's own package name.
        router.openLink(this, "https://play.google.com/store/apps/details?id=$packageName")
    }

    override fun showOnBoarding() {
        // Finishing here removes the splash from the back stack, so Back does not return to it.
        router.navigateToOnBoarding(this)
        finish()
    }

    override fun showDriverManual() {
        router.navigateToDriverManual(this)
        finish()
    }

    override fun showAuthorization() {
        router.navigateToAuthorization(this)
        finish()
    }

    override fun showMainActivity() {
        router.navigateToMainActivity(this)
        finish()
    }

    private fun sendStartEvents() {
        // The flag is set before the event is sent, so on_first_run is attempted at most once per
        // stored flag. By contrast, on_app_run goes out on every launch that is not a re-creation.
        if (!appPreference.isFirstRunEventSend()) {
            appPreference.setFirstRunEventSend()
            sendStatEvent(EventModel("on_first_run"))
        }
        sendStatEvent(EventModel("on_app_run"))
    }
}
