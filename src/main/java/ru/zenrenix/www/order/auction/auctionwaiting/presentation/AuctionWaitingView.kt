/*
 * Sets the contract that an auction-waiting presenter drives through Moxy's view state. The status
 * title, cost, close button and progress calls redraw parts of the screen while a countdown runs.
 * renderOrderConfirmResult passes on the outcome of confirming the order, and dismissFragment
 * closes the screen. setState hands over AuctionWaitingState.
 */
package ru.zenrenix.www.order.auction.auctionwaiting.presentation

import moxy.MvpView
import ru.zenrenix.www.core.data.network.auction.AuctionOrderConfirmResult
import ru.zenrenix.www.core.data.network.auction.AuctionOrderStatus
import ru.zenrenix.www.order.auction.auctionwaiting.domain.AuctionWaitingState

interface AuctionWaitingView : MvpView {
    fun renderStatusTitle(status: AuctionOrderStatus, isWaitingClient: Boolean)
    fun renderWaitingStatusProgress(progressMax: Int, progress: Int)
    fun renderWaitingResponse(isVisible: Boolean)
    fun renderProgressTime(progress: Int)
    fun renderCloseButton(isVisible: Boolean)
    fun renderCost(cost: Float, currency: String, isVisible: Boolean)
    fun renderOrderConfirmResult(orderConfirmResult: AuctionOrderConfirmResult)
    fun dismissFragment()
    fun renderAfterFinishTimer()
    fun setState(state: AuctionWaitingState)
}
