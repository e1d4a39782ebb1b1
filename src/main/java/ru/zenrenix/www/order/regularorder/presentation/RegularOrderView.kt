/*
 * Sets the contract for a regular order's screen. The refuse button and the delayed accept each
 * take a visibility and a pair of totalTime and currentTime values, so the view can draw elapsed
 * time against the total. renderOrderInfo and renderOrderInfoMenu pass the order id and
 * OrderCategory along with lists of OrderInfoType or OrderInfoTypeMenuItem. The minute buttons
 * list offers choices, and showAcceptOrderDialog receives the chosen minute. The progress dialog
 * and the refuse-order message dialog each come with a matching hide or close call. sendStatEvent
 * hands an EventModel to the view to send, and finish ends the screen.
 */
package ru.zenrenix.www.order.regularorder.presentation

import moxy.MvpView
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoType
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoTypeMenuItem
import ru.zenrenix.www.order.core.presentation.render.OrderInformationMessageItem
import ru.zenrenix.www.order.regularorder.domain.RegularOrderState

interface RegularOrderView : MvpView {
    fun renderRefuseButton(isVisible: Boolean, totalTime: Long, currentTime: Long)
    fun renderDelayedAccept(isVisible: Boolean, totalTime: Long, currentTime: Long)
    fun renderToolbar(isVisible: Boolean)
    fun renderTopPanel(item: RegularOrderTopPanelItem)
    fun renderInformationMessage(messageItem: OrderInformationMessageItem)
    fun renderMessageNoAccessibleOrders(isVisible: Boolean)
    fun renderOrderInfo(orderId: Int, orderCategory: OrderCategory, orderInfoTypes: List<OrderInfoType>)
    fun renderOrderInfoMenu(orderId: Int, orderCategory: OrderCategory, menuItems: List<OrderInfoTypeMenuItem>)
    fun renderAccentButton(item: RegularOrderAccentButtonItem)
    fun renderMinuteButtons(isVisible: Boolean, minutes: List<Int>)
    fun showAcceptOrderDialog(minute: Int)
    fun showMessageDialogRefuseOrder()
    fun closeMessageDialogRefuseOrder()
    fun showProgressDialog()
    fun hideProgressDialog()
    fun sendStatEvent(eventModel: EventModel)
    fun finish()
    fun setState(state: RegularOrderState)
}
