/*
 * The Moxy view contract for an auction order screen: the presenter renders cost, limits, timeout
 * and info, drives the confirm and refuse controls, and asks the view to show status dialogs,
 * toasts or close the order.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation

import moxy.MvpView
import ru.zenrenix.www.core.data.network.auction.AuctionOrderStatus
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderCategory
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderState

interface AuctionOrderView : MvpView {
    fun renderToolbar(isVisible: Boolean)
    fun renderCost(cost: Float)
    fun renderConfirmButton(cost: Float, isCostMatches: Boolean)
    fun renderRefuseTimeout(timeout: Long)
    fun showStatusMessage(status: AuctionOrderStatus)
    fun renderCancelRefuse()
    fun renderChangeCostVisibility(isVisible: Boolean)
    fun renderInfoMessage(isOnOrder: Boolean, canGetOrder: Boolean, orderCategory: AuctionOrderCategory)
    /**
     * Cost limits arrive as a min and max pair; showCostLimitError takes a flag, so the presenter
     * both shows and clears the error.
     */
    fun renderSettingsLimit(minValue: Float, maxValue: Float)
    fun showCostLimitError(showError: Boolean)
    fun showWaitingStatusDialog(orderId: Int, confirmCost: Float)
    fun closeOrder()
    fun showToastAssignedOrder()
    fun showOrderCostChanged()
    fun showToastDisposedOrder()
    fun setState(state: AuctionOrderState)
}
