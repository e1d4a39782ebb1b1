/*
 * The Moxy view contract for onboarding: renderPages gets a page count and flags for which pages
 * to use, and three calls move on to the next screen.
 */
package ru.zenrenix.www.onboard.onboarding.presentation

import moxy.MvpView
import ru.zenrenix.www.onboard.onboarding.domain.OnBoardingState

interface OnBoardingView : MvpView {
    fun renderPages(pageCount: Int, useWrite: Boolean, useNotification: Boolean, useOverlay: Boolean, useLocation: Boolean)
    fun showDriverManual()
    fun showAuthorization()
    fun showMainActivity()
    fun setState(state: OnBoardingState)
}
