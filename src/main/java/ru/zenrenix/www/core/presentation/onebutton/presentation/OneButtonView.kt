/*
 * The contract a Moxy presenter drives for the one-button screen: it pushes mode and state into
 * the view, and otherwise asks it to open other screens, show a message or finish.
 */
package ru.zenrenix.www.core.presentation.onebutton.presentation

import moxy.MvpView
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonMode
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonState

interface OneButtonView : MvpView {
    fun render(mode: OneButtonMode)
    fun showLocationSettings()
    fun showBalance()
    fun showMyCashbox()
    fun showPhotoInspection()
    fun navigateToMarket()
    fun showWaybillsForStartShift()
    fun showMessageWaybillNotOpened()
    fun finish()
    fun setState(state: OneButtonState)
}
