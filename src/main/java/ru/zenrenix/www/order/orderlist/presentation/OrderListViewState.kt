/*
 * Buffers every call a presenter makes on an OrderListView and passes it on to the attached views,
 * so a recreated screen can be restored. Each method builds a command from its arguments and hands
 * it to the queue with beforeApply. It then delivers the call to each current view and finishes
 * with afterApply, in the same order in every method. The text message, the item list and the
 * state use AddToEndSingleStrategy and persist as the latest value of each. Progress, the order
 * dialogs, order navigation and the permission message use OneExecutionStateStrategy and run once
 * each.
 */
package ru.zenrenix.www.order.orderlist.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory
import ru.zenrenix.www.order.orderlist.domain.OrderListState

class `OrderListView$$State`: MvpViewState<OrderListView>(), OrderListView {

    override fun renderTextInformation(messageType: OrderListMessageType) {
        val command = RenderTextInformationCommand(messageType)
        // beforeApply runs ahead of the hasNotView check so the command is still stored when no
        // view is attached. Returning early then skips both delivery and afterApply.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same messageType in turn.
        views.forEach { it.renderTextInformation(messageType) }
        // For this AddToEndSingle command, afterApply leaves it queued, so a view attaching later
        // receives the last text type again.
        viewCommands.afterApply(command)
    }

    override fun renderList(list: List<BaseListItem>) {
        // After two renderList calls, only the second list stays queued: the strategy removes the
        // earlier RenderListCommand before adding the new one.
        val command = RenderListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderList(list) }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog() {
        // Show and hide are separate one-execution commands. If both are called while detached,
        // both are queued and replay on attach as show then hide, so the dialog ends hidden.
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgressDialog() }
        viewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        // Hiding is queued as its own command rather than cancelling a pending show.
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.hideProgressDialog() }
        viewCommands.afterApply(command)
    }

    override fun showAcceptOrderDialog(orderId: Int) {
        // Example: showAcceptOrderDialog(7) with no view attached leaves a command holding orderId
        // 7 in the queue. The next attached view gets the dialog once, and then the command is
        // removed.
        val command = ShowAcceptOrderDialogCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showAcceptOrderDialog(orderId) }
        viewCommands.afterApply(command)
    }

    override fun showInQueueOrderDialog(orderId: Int) {
        val command = ShowInQueueOrderDialogCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showInQueueOrderDialog(orderId) }
        viewCommands.afterApply(command)
    }

    override fun showInQueueOrderConfirmDialog(orderId: Int) {
        val command = ShowInQueueOrderConfirmDialogCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showInQueueOrderConfirmDialog(orderId) }
        viewCommands.afterApply(command)
    }

    override fun showGetOrderDialog(orderId: Int) {
        val command = ShowGetOrderDialogCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showGetOrderDialog(orderId) }
        viewCommands.afterApply(command)
    }

    override fun showGetOrderConfirmDialog(orderId: Int) {
        val command = ShowGetOrderConfirmDialogCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showGetOrderConfirmDialog(orderId) }
        viewCommands.afterApply(command)
    }

    override fun showCurrentOrder(orderId: Int, isCombineOrder: Boolean) {
        // Both orderId and isCombineOrder are captured in the command, so a delayed delivery uses
        // the values passed in this call.
        val command = ShowCurrentOrderCommand(orderId, isCombineOrder)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showCurrentOrder(orderId, isCombineOrder) }
        viewCommands.afterApply(command)
    }

    override fun showRegularOrder(orderId: Int, orderCategory: OrderListCategory) {
        // showRegularOrder, showCombineOrder and showAuctionOrder differ only in the view method
        // they reach; each takes the same orderId and orderCategory.
        val command = ShowRegularOrderCommand(orderId, orderCategory)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showRegularOrder(orderId, orderCategory) }
        viewCommands.afterApply(command)
    }

    override fun showCombineOrder(orderId: Int, orderCategory: OrderListCategory) {
        val command = ShowCombineOrderCommand(orderId, orderCategory)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showCombineOrder(orderId, orderCategory) }
        viewCommands.afterApply(command)
    }

    override fun showAuctionOrder(orderId: Int, orderCategory: OrderListCategory) {
        val command = ShowAuctionOrderCommand(orderId, orderCategory)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showAuctionOrder(orderId, orderCategory) }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, but each call queues its own command, so two calls made while detached
     * show the message twice.
     */
    override fun showMessageNoPermissionsToOrderDetail() {
        val command = ShowMessageNoPermissionsToOrderDetailCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageNoPermissionsToOrderDetail() }
        viewCommands.afterApply(command)
    }

    override fun setState(state: OrderListState) {
        // The state is the AddToEndSingle value a reattached view is brought back to, and only the
        // latest call survives in the queue.
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command holds the arguments of one call. apply passes them unchanged to whichever
     * view the queue hands it, both on live delivery and on replay.
     */
    inner class RenderTextInformationCommand(
            val messageType: OrderListMessageType
    ): ViewCommand<OrderListView>("renderTextInformation",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.renderTextInformation(messageType)
        }
    }

    inner class RenderListCommand(
            val list: List<BaseListItem>
    ): ViewCommand<OrderListView>("renderList",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.renderList(list)
        }
    }

    /**
     * As a one-execution command, it is removed from the queue by afterApply right after it
     * reaches a view.
     */
    inner class ShowProgressDialogCommand: ViewCommand<OrderListView>("showProgressDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showProgressDialog()
        }
    }

    inner class HideProgressDialogCommand: ViewCommand<OrderListView>("hideProgressDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.hideProgressDialog()
        }
    }

    /**
     * Each dialog command holds only the orderId. The accept, in-queue and get dialogs differ only
     * in which view method apply calls.
     */
    inner class ShowAcceptOrderDialogCommand(
            val orderId: Int
    ) : ViewCommand<OrderListView>("showAcceptOrderDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showAcceptOrderDialog(orderId)
        }
    }

    inner class ShowInQueueOrderDialogCommand(
            val orderId: Int
    ) : ViewCommand<OrderListView>("showInQueueOrderDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showInQueueOrderDialog(orderId)
        }
    }

    inner class ShowInQueueOrderConfirmDialogCommand(
            val orderId: Int
    ) : ViewCommand<OrderListView>("showInQueueOrderConfirmDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showInQueueOrderConfirmDialog(orderId)
        }
    }

    inner class ShowGetOrderDialogCommand(
            val orderId: Int
    ) : ViewCommand<OrderListView>("showGetOrderDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showGetOrderDialog(orderId)
        }
    }

    inner class ShowGetOrderConfirmDialogCommand(
            val orderId: Int
    ) : ViewCommand<OrderListView>("showGetOrderConfirmDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showGetOrderConfirmDialog(orderId)
        }
    }

    /**
     * Kept only until it has reached a view, so a later attach does not reopen the current order.
     */
    inner class ShowCurrentOrderCommand(
            val orderId: Int,
            val isCombineOrder: Boolean
    ) : ViewCommand<OrderListView>("showCurrentOrder",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showCurrentOrder(orderId, isCombineOrder)
        }
    }

    inner class ShowRegularOrderCommand(
            val orderId: Int,
            val orderCategory: OrderListCategory
    ) : ViewCommand<OrderListView>("showRegularOrder",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showRegularOrder(orderId, orderCategory)
        }
    }

    inner class ShowCombineOrderCommand(
            val orderId: Int,
            val orderCategory: OrderListCategory
    ) : ViewCommand<OrderListView>("showCombineOrder",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showCombineOrder(orderId, orderCategory)
        }
    }

    inner class ShowAuctionOrderCommand(
            val orderId: Int,
            val orderCategory: OrderListCategory
    ) : ViewCommand<OrderListView>("showAuctionOrder",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showAuctionOrder(orderId, orderCategory)
        }
    }

    /**
     * Has an empty parameter list, but each call still creates a fresh instance, so repeated calls
     * are not merged.
     */
    inner class ShowMessageNoPermissionsToOrderDetailCommand() : ViewCommand<OrderListView>("showMessageNoPermissionsToOrderDetail",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showMessageNoPermissionsToOrderDetail()
        }
    }

    /**
     * Only one SetStateCommand stays queued at a time, since AddToEndSingleStrategy removes any
     * earlier instance of the same class.
     */
    inner class SetStateCommand(
            val state: OrderListState
    ): ViewCommand<OrderListView>("setState",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.setState(state)
        }
    }
}
