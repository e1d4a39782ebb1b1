/*
 * Lets a Moxy presenter drive the main cashbox screen: the balance, the open or blocked state with
 * its reason, the menu and button progress. It also shows prompts for withdrawal, for closing an
 * order, for a closed cashbox and for a lost connection.
 */
package ru.zenrenix.www.cashbox.maincashbox.presentation

import moxy.MvpView
import ru.zenrenix.www.cashbox.maincashbox.domain.MainCashboxState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface MainCashboxView : MvpView {
    fun renderShimmerBalance(needShimmer: Boolean)
    fun renderBalance(balance: Float, currency: String)
    /**
     * Takes the opened, blocked and close-button flags as separate Booleans. renderControlButtons
     * takes the first two in the same order, so keep the two calls consistent.
     */
    fun renderAcceptButton(isOpened: Boolean, isBlocked: Boolean, isButtonCloseEnabled: Boolean)
    fun renderControlButtons(isOpened: Boolean, isBlocked: Boolean)
    fun renderCashboxBlocked(isBlocked: Boolean, reason: String)
    fun renderNoConnect()
    fun renderMenu(list: List<BaseListItem>)
    fun renderProgressOnButton(isProgress: Boolean)
    fun showMessage(message: String)
    fun closeMyCashbox()
    fun showCashboxClosedMessage()
    fun myCashboxIsOpened()
    fun showNeedCashboxWithdrawDialog()
    fun showNeedCloseOrder()
    fun showNoConnectionMessage()
    fun setState(state: MainCashboxState)
}
