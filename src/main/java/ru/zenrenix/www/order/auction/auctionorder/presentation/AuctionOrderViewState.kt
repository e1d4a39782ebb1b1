/*
 * Turns each call on the auction order screen into a command that viewCommands stores according to
 * its strategy. The command is applied at once to each attached view and replayed to a view that
 * attaches later. Every method follows the same order: build the command, call beforeApply, return
 * if no view is attached, call the views, then call afterApply. Toolbar, cost, confirm button,
 * limits, status message, state and the other rendering calls use AddToEndSingleStrategy and keep
 * only their last values. The waiting dialog, closing the order and the three notice calls use
 * OneExecutionStateStrategy and run once.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.data.network.auction.AuctionOrderStatus
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderCategory
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderState

/**
 * Состояние View заказа аукциона.
 */

class `AuctionOrderView$$State` : MvpViewState<AuctionOrderView>(), AuctionOrderView {

    override fun renderToolbar(isVisible: Boolean) {
        // Only the latest toolbar visibility is kept. Calling with true and then false leaves one
        // command, so a view that reattaches is shown with the toolbar hidden.
        val command = RenderToolbarCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderToolbar(isVisible) }
        viewCommands.afterApply(command)
    }

    inner class RenderToolbarCommand(val isVisible: Boolean) :
        ViewCommand<AuctionOrderView>("renderToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderToolbar(isVisible)
        }
    }

    override fun renderCost(cost: Float) {
        // The Float cost is forwarded as given, with no rounding or range check here. A newer cost
        // replaces the stored one, so a reattached view sees only the last value.
        val command = RenderCostCommand(cost)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderCost(cost) }
        viewCommands.afterApply(command)
    }

    inner class RenderCostCommand(val cost: Float) :
        ViewCommand<AuctionOrderView>("renderCost", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderCost(cost)
        }
    }

    override fun renderConfirmButton(cost: Float, isCostMatches: Boolean) {
        // Both arguments travel in one command, so the stored pair stays consistent: a later call
        // replaces cost and isCostMatches together rather than just one of them.
        val command = RenderConfirmButtonCommand(cost, isCostMatches)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderConfirmButton(cost, isCostMatches) }
        viewCommands.afterApply(command)
    }

    inner class RenderConfirmButtonCommand(val cost: Float, val isCostMatches: Boolean) :
        ViewCommand<AuctionOrderView>("renderConfirmButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderConfirmButton(cost, isCostMatches)
        }
    }

    override fun renderRefuseTimeout(timeout: Long) {
        // The timeout is stored as passed. A replay to a later view delivers the same number, not
        // a value reduced by the time the view spent detached.
        val command = RenderRefuseTimeoutCommand(timeout)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderRefuseTimeout(timeout) }
        viewCommands.afterApply(command)
    }

    inner class RenderRefuseTimeoutCommand(val timeout: Long) :
        ViewCommand<AuctionOrderView>("renderRefuseTimeout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderRefuseTimeout(timeout)
        }
    }

    override fun showStatusMessage(status: AuctionOrderStatus) {
        // The status uses AddToEndSingleStrategy, so the last status stays stored and is delivered
        // again each time a view attaches.
        val command = ShowStatusMessageCommand(status)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showStatusMessage(status) }
        viewCommands.afterApply(command)
    }

    inner class ShowStatusMessageCommand(val status: AuctionOrderStatus) :
        ViewCommand<AuctionOrderView>("showStatusMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showStatusMessage(status)
        }
    }

    override fun renderCancelRefuse() {
        // The command carries no data. Because only one copy is kept, several calls made while
        // detached are replayed once, not once per call.
        val command = RenderCancelRefuseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderCancelRefuse() }
        viewCommands.afterApply(command)
    }

    inner class RenderCancelRefuseCommand :
        ViewCommand<AuctionOrderView>("renderCancelRefuse", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderCancelRefuse()
        }
    }

    override fun renderChangeCostVisibility(isVisible: Boolean) {
        val command = RenderChangeCostVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderChangeCostVisibility(isVisible) }
        viewCommands.afterApply(command)
    }

    inner class RenderChangeCostVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AuctionOrderView>("renderChangeCostVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderChangeCostVisibility(isVisible)
        }
    }

    override fun renderInfoMessage(
        isOnOrder: Boolean,
        canGetOrder: Boolean,
        orderCategory: AuctionOrderCategory
    ) {
        // All three values go into a single command, and a new call replaces the stored one. For
        // example, after calls with isOnOrder false and then true, only the true version is
        // replayed.
        val command = RenderInfoMessageCommand(isOnOrder, canGetOrder, orderCategory)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderInfoMessage(isOnOrder, canGetOrder, orderCategory) }
        viewCommands.afterApply(command)
    }

    inner class RenderInfoMessageCommand(
        val isOnOrder: Boolean,
        val canGetOrder: Boolean,
        val orderCategory: AuctionOrderCategory
    ) :
        ViewCommand<AuctionOrderView>("renderInfoMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderInfoMessage(isOnOrder, canGetOrder, orderCategory)
        }
    }

    override fun renderSettingsLimit(minValue: Float, maxValue: Float) {
        // minValue and maxValue are kept together in one command, so a replay gives the view the
        // pair from the latest call.
        val command = RenderSettingsLimitCommand(minValue, maxValue)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderSettingsLimit(minValue, maxValue) }
        viewCommands.afterApply(command)
    }

    inner class RenderSettingsLimitCommand(val minValue: Float, val maxValue: Float) :
        ViewCommand<AuctionOrderView>("renderSettingsLimit", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderSettingsLimit(minValue, maxValue)
        }
    }

    override fun showCostLimitError(showError: Boolean) {
        // The error flag uses AddToEndSingleStrategy, so passing false later replaces a stored
        // true, and a reattached view does not get the old error.
        val command = ShowCostLimitErrorCommand(showError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCostLimitError(showError) }
        viewCommands.afterApply(command)
    }

    inner class ShowCostLimitErrorCommand(val showError: Boolean) :
        ViewCommand<AuctionOrderView>("showCostLimitError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showCostLimitError(showError)
        }
    }

    override fun showWaitingStatusDialog(orderId: Int, confirmCost: Float) {
        // OneExecutionStateStrategy queues this command. If no view is attached, the early return
        // skips afterApply, so a dialog for, say, orderId 42 waits and opens on the next view to
        // attach. afterApply then removes it so it does not open again.
        val command = ShowWaitingStatusDialogCommand(orderId, confirmCost)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWaitingStatusDialog(orderId, confirmCost) }
        viewCommands.afterApply(command)
    }

    inner class ShowWaitingStatusDialogCommand(val orderId: Int, val confirmCost: Float) :
        ViewCommand<AuctionOrderView>("showWaitingStatusDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showWaitingStatusDialog(orderId, confirmCost)
        }
    }

    override fun closeOrder() {
        // Closing is one-shot: once an attached view has run it, afterApply drops it from
        // viewCommands, so a view that attaches afterwards is not closed a second time.
        val command = CloseOrderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeOrder() }
        viewCommands.afterApply(command)
    }

    inner class CloseOrderCommand :
        ViewCommand<AuctionOrderView>("closeOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.closeOrder()
        }
    }

    override fun showToastAssignedOrder() {
        // This follows the same one-shot path as closeOrder: the notice is shown once, either now
        // or on the next view to attach.
        val command = ShowToastAssignedOrderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToastAssignedOrder() }
        viewCommands.afterApply(command)
    }

    inner class ShowToastAssignedOrderCommand :
        ViewCommand<AuctionOrderView>("showToastAssignedOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showToastAssignedOrder()
        }
    }

    override fun showOrderCostChanged() {
        val command = ShowOrderCostChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOrderCostChanged() }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderCostChangedCommand :
        ViewCommand<AuctionOrderView>("showOrderCostChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showOrderCostChanged()
        }
    }

    override fun showToastDisposedOrder() {
        val command = ShowToastDisposedOrderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToastDisposedOrder() }
        viewCommands.afterApply(command)
    }

    inner class ShowToastDisposedOrderCommand :
        ViewCommand<AuctionOrderView>("showToastDisposedOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showToastDisposedOrder()
        }
    }

    override fun setState(state: AuctionOrderState) {
        // The state command keeps only its latest copy and is re-added at the end of the stored
        // list. Replay therefore follows the order in which each kind of command was last called.
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    inner class SetStateCommand(val state: AuctionOrderState) :
        ViewCommand<AuctionOrderView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.setState(state)
        }
    }
}
