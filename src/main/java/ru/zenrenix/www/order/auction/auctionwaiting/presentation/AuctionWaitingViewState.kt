/*
 * Records every call made on the auction waiting screen's view as a Moxy command, then forwards it
 * to each attached view. Each method builds a command that captures its arguments and hands it to
 * viewCommands.beforeApply, so the command queue can be replayed to a view that attaches later. It
 * then calls the same method on every attached view and finally calls afterApply. Rendering calls
 * use AddToEndSingleStrategy, so only the latest value per tag is kept. Confirm result, dismiss
 * and timer-finish calls use OneExecutionStateStrategy, so each runs once and is then dropped.
 */
package ru.zenrenix.www.order.auction.auctionwaiting.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.data.network.auction.AuctionOrderConfirmResult
import ru.zenrenix.www.core.data.network.auction.AuctionOrderStatus
import ru.zenrenix.www.order.auction.auctionwaiting.domain.AuctionWaitingState

/**
 * The view state implements AuctionWaitingView itself, so the presenter can call view methods on
 * it whether or not a real view is attached.
 */
class `AuctionWaitingView$$State` : MvpViewState<AuctionWaitingView>(), AuctionWaitingView {
    /**
     * Queuing must come before the hasNotView check, so the title is still stored while no view is
     * attached and is shown on the next attach.
     */
    override fun renderStatusTitle(status: AuctionOrderStatus, isWaitingClient: Boolean) {
        val command = RenderStatusTitleCommand(status, isWaitingClient)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and runs it.
        if (hasNotView()) return

        views.forEach {
            it.renderStatusTitle(status, isWaitingClient)
        }

        // For OneExecutionStateStrategy commands this removes the command once it has reached the
        // views. For AddToEndSingleStrategy commands it is kept for later replays.
        viewCommands.afterApply(command)
    }

    override fun renderWaitingStatusProgress(progressMax: Int, progress: Int) {
        val command = RenderWaitingStatusProgressCommand(progressMax, progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderWaitingStatusProgress(progressMax, progress)
        }

        viewCommands.afterApply(command)
    }

    override fun renderWaitingResponse(isVisible: Boolean) {
        val command = RenderWaitingResponseCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderWaitingResponse(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * For example, renderProgressTime(10) then renderProgressTime(20) while detached leaves only
     * the command holding 20 in the queue. It replaces the earlier one because both share the tag
     * "renderProgressTime".
     */
    override fun renderProgressTime(progress: Int) {
        val command = RenderProgressTimeCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderProgressTime(progress)
        }

        viewCommands.afterApply(command)
    }

    override fun renderCloseButton(isVisible: Boolean) {
        val command = RenderCloseButtonCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderCloseButton(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * cost, currency and visibility travel in one command, so a replay always restores a matching
     * set of all three.
     */
    override fun renderCost(cost: Float, currency: String, isVisible: Boolean) {
        val command = RenderCostCommand(cost, currency, isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderCost(cost, currency, isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The result is delivered once: a rotation or reattach after delivery does not show it again.
     */
    override fun renderOrderConfirmResult(orderConfirmResult: AuctionOrderConfirmResult) {
        val command = RenderOrderConfirmResultCommand(orderConfirmResult)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderOrderConfirmResult(orderConfirmResult)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissFragment() {
        val command = DismissFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissFragment()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, this command waits in the queue and fires on the first attach, then
     * it is removed.
     */
    override fun renderAfterFinishTimer() {
        val command = RenderAfterFinishTimerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderAfterFinishTimer()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent state is kept for replay, so a newly attached view receives just the
     * last state set.
     */
    override fun setState(state: AuctionWaitingState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string passed to ViewCommand is what AddToEndSingleStrategy matches on. Two commands
     * with the same tag would replace each other, so each method keeps its own.
     */
    inner class RenderStatusTitleCommand(
            val status: AuctionOrderStatus,
            val isWaitingClient: Boolean
    ) : ViewCommand<AuctionWaitingView>(
            "renderStatusTitle",
            AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.renderStatusTitle(status, isWaitingClient)
        }

    }

    inner class RenderWaitingStatusProgressCommand(
            val progressMax: Int,
            val progress: Int
    ) : ViewCommand<AuctionWaitingView>(
            "renderWaitingStatusProgress",
            AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.renderWaitingStatusProgress(progressMax, progress)
        }

    }

    inner class RenderWaitingResponseCommand(
            val isVisible: Boolean
    ) : ViewCommand<AuctionWaitingView>(
            "renderWaitingResponse",
            AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.renderWaitingResponse(isVisible)
        }
    }

    inner class RenderProgressTimeCommand(
            val progress: Int
    ) : ViewCommand<AuctionWaitingView>(
            "renderProgressTime",
            AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.renderProgressTime(progress)
        }
    }

    inner class RenderCloseButtonCommand(
            val isVisible: Boolean
    ) : ViewCommand<AuctionWaitingView>(
            "renderCloseButton",
            AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.renderCloseButton(isVisible)
        }
    }

    inner class RenderCostCommand(
            val cost: Float,
            val currency: String,
            val isVisible: Boolean
    ) : ViewCommand<AuctionWaitingView>(
            "renderCost",
            AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.renderCost(cost, currency, isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, unlike the rendering commands
     * above it.
     */
    inner class RenderOrderConfirmResultCommand(
            val orderConfirmResult: AuctionOrderConfirmResult
    ) : ViewCommand<AuctionWaitingView>(
            "renderOrderConfirmResult",
            OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.renderOrderConfirmResult(orderConfirmResult)
        }
    }

    /**
     * The command has no arguments, so every queued instance performs the same dismissal when
     * applied.
     */
    inner class DismissFragmentCommand
        : ViewCommand<AuctionWaitingView>(
            "dismissFragment",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.dismissFragment()
        }
    }

    inner class RenderAfterFinishTimerCommand
        : ViewCommand<AuctionWaitingView>(
            "renderAfterFinishTimer",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.renderAfterFinishTimer()
        }
    }

    /**
     * No trailing comma after the strategy class here, unlike most other commands. The strategy is
     * still AddToEndSingleStrategy keyed by "setState".
     */
    inner class SetStateCommand(
            val state: AuctionWaitingState
    ) : ViewCommand<AuctionWaitingView>(
            "setState",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AuctionWaitingView) {
            mvpView.setState(state)
        }
    }
}
