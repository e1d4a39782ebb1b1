/*
 * Sets the contract for an order's history chat. The messages arrive as an ArrayList of
 * BaseListItem, or an empty-history view replaces them, and the title comes from the
 * OrderHistoryItem. A connection snackbar and a progress flag report loading. Each snackbar show
 * has a matching hide.
 */
package ru.zenrenix.www.ordershistory.orderhistorychat.presentation

import moxy.MvpView
import ru.zenrenix.www.core.data.ordershistory.OrderHistoryItem
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.ordershistory.orderhistorychat.domain.OrdersHistoryChatState

interface OrdersHistoryChatView : MvpView {
    fun renderMessages(messages: ArrayList<BaseListItem>)
    fun renderEmptyHistory()
    fun renderScreenTitle(item: OrderHistoryItem)
    fun showConnectionSnackbar()
    fun hideConnectionSnackbar()
    fun showProgress(show: Boolean)
    fun setState(state: OrdersHistoryChatState)
}
