/*
 * Decides where the splash screen goes. On the first attach it compares the newest known version
 * code with the running one, and either shows the update dialog or routes. The dialog's result may
 * open Google Play, record that this version is declined, or just route. route runs fixed checks
 * in order and opens onboarding, the driver manual, authorization or the main screen. Every
 * decision reaches the activity through viewState. A connection link can store server and login
 * settings before routing reads them.
 */
package ru.zenrenix.www.splash.presentation

import javax.inject.Inject
import moxy.MvpPresenter
import ru.zenrenix.www.Preferences
import ru.zenrenix.www.core.CoreModule
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.splash.domain.SplashConnectionSettings
import ru.zenrenix.www.splash.domain.SplashState
import ru.zenrenix.www.utils.Logger

class SplashPresenter @Inject constructor(
    private val appPreference: AppPreference,
    @CoreModule.AppVersion private val appVersion: Int,
) : MvpPresenter<SplashView>() {

    override fun onFirstViewAttach() {
        val newestVersion = appPreference.lastAppVersionCode
        // The dialog shows only when a newer version is known and the user has not declined that
        // exact version. With appVersion 10 and lastAppVersionCode 12, it shows if
        // dontAskUpdateVersionCode is 11. After the user declines, dontAskUpdateVersionCode is 12,
        // so later launches route at once until a version above 12 is recorded.
        if (newestVersion > appVersion && appPreference.dontAskUpdateVersionCode != newestVersion) {
            // The state is set before the dialog opens, so a saved activity state records that the
            // dialog is up.
            viewState.setState(SplashState(isUpdateDialogShown = true))
            viewState.showUpdateApplicationDialog()
        } else {
            route()
        }
    }

    fun onUpdateApplicationDialogResult(result: MessageDialogResult) {
        // The state is reset first, whichever button closed the dialog.
        viewState.setState(SplashState(isUpdateDialogShown = false))
        when (result) {
            // The positive answer opens Google Play and does not route.
            MessageDialogResult.POSITIVE -> viewState.showGooglePlay()
            MessageDialogResult.NEGATIVE -> {
                appPreference.dontAskUpdateVersionCode = appPreference.lastAppVersionCode
                route()
            }
            // The neutral answer routes but records nothing, so the same version asks again on the
            // next start.
            MessageDialogResult.NEUTRAL -> route()
        }
    }

    /**
     * Called before the first attach, so settings from a complete link are stored before routing.
     */
    fun onConnectionSettingsDeepLink(settings: SplashConnectionSettings) {
        with(settings) {
            // A value made only of whitespace counts as blank too. One blank value makes the whole
            // link ignored, so settings are never written in part.
            if (listOf(address, port, driverId, driverPass).any { it.isBlank() }) {
                Logger.info("Incomplete connection settings link ignored")
                return
            }
            // All four are written together. Because login and password are then non-empty, a
            // later route skips the authorization branch.
            Preferences.setServerAddress1(address)
            Preferences.setServerPort1(port)
            Preferences.setDriverLogin(driverId)
            Preferences.setDriverPassword(driverPass)
        }
    }

    private fun route() {
        // The branches are checked in order, and each flag is set before its screen opens, so each
        // screen appears once. On a first start both flags are false, so route shows onboarding.
        // The next route, if the flag was kept, shows the driver manual. After that it shows
        // authorization or the main screen.
        when {
            !appPreference.isOnBoardingShown -> {
                appPreference.isOnBoardingShown = true
                viewState.showOnBoarding()
            }
            !appPreference.isDriverManualShown -> {
                appPreference.isDriverManualShown = true
                viewState.showDriverManual()
            }
            // Authorization is required only when the auth-before-start setting is on and the
            // login or the password is empty. Otherwise the main screen opens.
            Preferences.getAuthBeforeStart() &&
                (Preferences.getDriverLogin().isEmpty() || Preferences.getDriverPassword().isEmpty()) ->
                viewState.showAuthorization()
            else -> viewState.showMainActivity()
        }
    }
}
