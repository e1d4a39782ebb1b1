/*
 * Sets the contract for the border-order screen: a dialog to choose among BorderOrderType values,
 * the taximeter or hand-sum screens, three messages and setState.
 */
package ru.zenrenix.www.order.borderorder.presentation

import moxy.MvpView
import ru.zenrenix.www.order.borderorder.domain.BorderOrderState
import ru.zenrenix.www.order.borderorder.domain.BorderOrderType

interface BorderOrderView : MvpView {
    fun showBorderTypeDialog(borderTypes: List<BorderOrderType>)
    fun showTaximeter()
    fun showHandSum()
    fun showMessageNoShift()
    fun showMessageThereAreOrders()
    fun showMessageNoConnection()
    fun setState(state: BorderOrderState)
}
