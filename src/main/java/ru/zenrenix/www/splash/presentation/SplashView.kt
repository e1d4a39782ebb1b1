/*
 * Sets the splash contract together with Moxy strategies. The one-execution navigation and dialog
 * commands run once and are not replayed when a view attaches again. The add-to-end-single
 * setState keeps only the latest SplashState, so a re-created activity gets that state back
 * without reopening a screen.
 */
package ru.zenrenix.www.splash.presentation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.splash.domain.SplashState

interface SplashView : MvpView {

    @OneExecution
    fun showUpdateApplicationDialog()

    @OneExecution
    fun showGooglePlay()

    @OneExecution
    fun showOnBoarding()

    @OneExecution
    fun showDriverManual()

    @OneExecution
    fun showAuthorization()

    @OneExecution
    fun showMainActivity()

    @AddToEndSingle
    fun setState(state: SplashState)
}
