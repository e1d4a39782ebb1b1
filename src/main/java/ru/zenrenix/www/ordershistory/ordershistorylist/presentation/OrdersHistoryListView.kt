/*
 * Sets the contract for the orders history list. The list is drawn as rows or as an empty-history
 * view. Connection failures show as a message or as a snackbar that may offer a repeat action, and
 * the snackbar has a matching hide. A progress flag covers loading.
 */
package ru.zenrenix.www.ordershistory.ordershistorylist.presentation

import moxy.MvpView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.ordershistory.ordershistorylist.domain.OrdersHistoryState

interface OrdersHistoryListView : MvpView {
    fun renderOrdersHistoryList(list: List<BaseListItem>)
    fun renderEmptyHistory()
    fun showConnectionErrorMsg()
    fun showProgress(show: Boolean)
    fun showConnectionSnackbar(showRepeat: Boolean)
    fun hideConnectionSnackbar()
    fun setState(state: OrdersHistoryState)
}
