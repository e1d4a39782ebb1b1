/*
 * Lets a Moxy presenter drive a cashbox change screen: the balance with a loading shimmer, sum
 * editing, blocked and no-connection states, the control button and its progress, messages, and
 * closing with an OperationType. Unlike CashboxControlView, it can also open a bill by order part
 * id.
 */
package ru.zenrenix.www.cashbox.cashboxchange.presentation

import moxy.MvpView
import ru.zenrenix.www.cashbox.cashboxchange.domain.CashboxChangeState
import ru.zenrenix.www.cashbox.control.OperationType

interface CashboxChangeView : MvpView {
    fun renderShimmerBalance(needShimmer: Boolean)
    fun renderBalance(balance: Float, currency: String)
    fun renderEditSum(isEnabled: Boolean)
    fun renderCashboxBlocked()
    fun renderControlButton(isEnabled: Boolean)
    fun renderProgressOnButton(isProgress: Boolean)
    fun renderNoConnect()
    fun close(type: OperationType)
    fun showBill(orderPartId: Int)
    fun showMessage(message: String)
    fun setState(state: CashboxChangeState)
}
