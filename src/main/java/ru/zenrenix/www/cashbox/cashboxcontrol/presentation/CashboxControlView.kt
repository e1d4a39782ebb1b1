/*
 * Lets a Moxy presenter drive the cashbox control screen: the balance with a loading shimmer, sum
 * editing, blocked and offline states, the control button with progress, messages, and closing
 * with an OperationType.
 */
package ru.zenrenix.www.cashbox.cashboxcontrol.presentation

import moxy.MvpView
import ru.zenrenix.www.cashbox.cashboxcontrol.domain.CashboxControlState
import ru.zenrenix.www.cashbox.control.OperationType

interface CashboxControlView : MvpView {
    fun renderShimmerBalance(needShimmer: Boolean)
    fun renderBalance(balance: Float, currency: String)
    fun renderEditSum(isEnabled: Boolean)
    fun renderCashboxBlocked()
    fun renderControlButton(isEnabled: Boolean)
    fun renderProgressOnButton(isProgress: Boolean)
    fun renderNoConnect()
    fun close(type: OperationType)
    fun showMessage(message: String)
    fun setState(state: CashboxControlState)
}
