/*
 * Turns every call on the order-history chat view into a command, queues it, and forwards it to
 * each attached view so that a view attaching later can be brought up to date. Messages, the
 * empty-history notice, the title and the screen state use AddToEndSingleStrategy, so each is
 * replayed as last set. The snackbar show and hide calls and the progress call use
 * OneExecutionStateStrategy, so each runs once, either immediately or on the next attach, and is
 * then dropped from the queue.
 */
package ru.zenrenix.www.ordershistory.orderhistorychat.presentation

import java.util.ArrayList
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.data.ordershistory.OrderHistoryItem
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.ordershistory.orderhistorychat.domain.OrdersHistoryChatState

class `OrdersHistoryChatView$$State`: MvpViewState<OrdersHistoryChatView>(), OrdersHistoryChatView {
    override fun renderMessages(messages: ArrayList<BaseListItem>) {
        val command = RenderMessagesCommand(messages)
        // Queuing comes first, even when no view is present, so nothing the presenter sends is
        // lost while the view is detached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command remains queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the same call with the same argument.
        views.forEach { it.renderMessages(messages) }

        // Here a one-shot command is removed after it has run, while an AddToEndSingleStrategy
        // command stays queued for replay.
        viewCommands.afterApply(command)
    }

    override fun renderEmptyHistory() {
        val command = RenderEmptyHistoryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderEmptyHistory() }

        viewCommands.afterApply(command)
    }

    override fun renderScreenTitle(item: OrderHistoryItem) {
        val command = RenderScreenTitleCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderScreenTitle(item) }

        viewCommands.afterApply(command)
    }

    override fun showConnectionSnackbar() {
        val command = ShowConnectionSnackbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showConnectionSnackbar() }

        viewCommands.afterApply(command)
    }

    override fun hideConnectionSnackbar() {
        val command = HideConnectionSnackbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideConnectionSnackbar() }

        viewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(show) }

        viewCommands.afterApply(command)
    }

    override fun setState(state: OrdersHistoryChatState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }

        viewCommands.afterApply(command)
    }

    /**
     * A new messages command replaces the previous one in the queue, so a reattached view gets
     * only the most recent list.
     */
    inner class RenderMessagesCommand(val messages: ArrayList<BaseListItem>)
        : ViewCommand<OrdersHistoryChatView>("renderMessages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryChatView) {
            view.renderMessages(messages)
        }
    }

    /**
     * This is a separate class from the messages command, so both can be queued at once. If
     * renderMessages and then renderEmptyHistory were called, both are replayed in that order.
     */
    inner class RenderEmptyHistoryCommand
        : ViewCommand<OrdersHistoryChatView>("renderEmptyHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryChatView) {
            view.renderEmptyHistory()
        }
    }

    /**
     * Only the latest title command is kept for replay.
     */
    inner class RenderScreenTitleCommand(val historyItem: OrderHistoryItem)
        : ViewCommand<OrdersHistoryChatView>("renderScreenTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryChatView) {
            view.renderScreenTitle(historyItem)
        }
    }

    /**
     * Show and hide are separate one-shot commands. If show and then hide arrive while no view is
     * attached, both are queued and replayed in that order on attach, then removed.
     */
    inner class ShowConnectionSnackbarCommand
        : ViewCommand<OrdersHistoryChatView>("showConnectionSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryChatView) {
            view.showConnectionSnackbar()
        }
    }

    inner class HideConnectionSnackbarCommand
        : ViewCommand<OrdersHistoryChatView>("hideConnectionSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryChatView) {
            view.hideConnectionSnackbar()
        }
    }

    /**
     * A progress call made while detached is replayed once. After it runs it leaves the queue, so
     * a later reattach does not repeat it.
     */
    inner class ShowProgressCommand(val show: Boolean)
        : ViewCommand<OrdersHistoryChatView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryChatView) {
            view.showProgress(show)
        }
    }

    /**
     * The last state set is the one restored to any view that attaches afterwards.
     */
    inner class SetStateCommand(val state: OrdersHistoryChatState)
        : ViewCommand<OrdersHistoryChatView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryChatView) {
            view.setState(state)
        }
    }
}
