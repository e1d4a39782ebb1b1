/*
 * Sets the contract for a past order's map. The map elements are drawn from one OrderHistoryItem,
 * and an error snackbar has a paired show and hide.
 */
package ru.zenrenix.www.ordershistory.ordershistorymap.presentation

import moxy.MvpView
import ru.zenrenix.www.core.data.ordershistory.OrderHistoryItem
import ru.zenrenix.www.ordershistory.ordershistorymap.domain.OrdersHistoryMapState

interface OrdersHistoryMapView : MvpView {
    fun showMapElements(orderHistoryItem: OrderHistoryItem)
    fun showErrorSnackbar()
    fun hideErrorSnackbar()
    fun setState(state: OrdersHistoryMapState)
}
