/*
 * Sets the contract for an order's info menu. renderMenu draws the entries. The show calls leave
 * the menu for the navigator with a route, for a phone call, for the dispatcher, an alarm, a lease
 * contract Uri, or the taximeter and hand-sum screens, which receive isCombineOrder. The
 * refuse-reason and refuse-order dialogs each have a show and a close call, so the presenter must
 * close what it opened. finish ends the screen.
 */
package ru.zenrenix.www.order.core.presentation.orderinfomenu

import android.net.Uri
import moxy.MvpView
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.order.core.domain.orderinfomenu.OrderInfoMenuItem
import ru.zenrenix.www.order.core.domain.orderinfomenu.OrderInfoMenuState

interface OrderInfoMenuView : MvpView {
    fun renderMenu(isShowMenuUpDivider: Boolean, items: List<OrderInfoMenuItem>)
    fun showNavigator(route: List<RoutePoint>)
    fun showCallPhone(phone: String)
    fun showCallToDispatcher()
    fun showAlarm()
    fun showLeaseContract(uri: Uri)
    fun showTaximeter(isCombineOrder: Boolean)
    fun showHandSum(isCombineOrder: Boolean)
    fun showRefuseReasonDialog()
    fun closeRefuseReasonDialog()
    fun showMessageDialogRefuseOrder()
    fun closeMessageDialogRefuseOrder()
    fun showMessageOperatorNotified()
    fun showMessageFailedGetLeaseContract()
    fun finish()
    fun setState(state: OrderInfoMenuState)
}
