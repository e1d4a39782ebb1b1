/*
 * Sets the contract for one past order's details. The list and the toolbar title come from
 * BaseListItem rows and an OrderHistoryItem. Connection errors show either as a message or as a
 * snackbar with an optional repeat action, and that snackbar is removed with
 * hideConnectionSnackbar. A separate snackbar shows data errors. Two callbacks report the state of
 * an agreement loading.
 */
package ru.zenrenix.www.ordershistory.ordershistorydetail.presentation

import moxy.MvpView
import ru.zenrenix.www.core.data.ordershistory.OrderHistoryItem
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.ordershistory.ordershistorydetail.domain.OrdersHistoryDetailState

interface OrdersHistoryDetailView : MvpView {
    fun renderOrderHistoryDetail(list: List<BaseListItem>)
    fun renderToolbarTitle(item: OrderHistoryItem)
    fun showConnectionErrorMsg()
    fun showConnectionSnackbar(showRepeat: Boolean)
    fun showErrorDataSnackbar()
    fun hideConnectionSnackbar()
    fun showProgress(show: Boolean)
    fun onAgreementLoadStateChanged()
    fun onAgreementLoadFailure()
    fun setState(state: OrdersHistoryDetailState)
}
