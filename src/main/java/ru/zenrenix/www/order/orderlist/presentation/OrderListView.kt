/*
 * Sets the contract for the order list. renderList draws BaseListItem rows, and
 * renderTextInformation shows a message in their place. Every dialog and open call is keyed by the
 * order id. Accept, in-queue and get actions each have a plain dialog, and the last two also have
 * a confirm dialog. Opening an order goes to a current, regular, combine or auction order screen,
 * and all but the current one also receive the OrderListCategory. The progress dialog has a show
 * and a hide call, so each show needs its hide.
 */
package ru.zenrenix.www.order.orderlist.presentation

import moxy.MvpView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory
import ru.zenrenix.www.order.orderlist.domain.OrderListState

interface OrderListView : MvpView {
    fun renderTextInformation(messageType: OrderListMessageType)
    fun renderList(list: List<BaseListItem>)
    fun showProgressDialog()
    fun hideProgressDialog()
    fun showAcceptOrderDialog(orderId: Int)
    fun showInQueueOrderDialog(orderId: Int)
    fun showInQueueOrderConfirmDialog(orderId: Int)
    fun showGetOrderDialog(orderId: Int)
    fun showGetOrderConfirmDialog(orderId: Int)
    fun showCurrentOrder(orderId: Int, isCombineOrder: Boolean)
    fun showRegularOrder(orderId: Int, orderCategory: OrderListCategory)
    fun showCombineOrder(orderId: Int, orderCategory: OrderListCategory)
    fun showAuctionOrder(orderId: Int, orderCategory: OrderListCategory)
    fun showMessageNoPermissionsToOrderDetail()
    fun setState(state: OrderListState)
}
