/*
 * Keeps a replayable queue of the calls made on the orders-history list view and relays each call
 * to every attached view. Each override registers its command first, stops there when no view is
 * attached, and otherwise calls the views before handing the command back to the queue. The list,
 * empty-history, connection-error and state commands keep only their latest copy for replay, while
 * progress and snackbar commands are delivered once and then discarded.
 */
package ru.zenrenix.www.ordershistory.ordershistorylist.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.ordershistory.ordershistorylist.domain.OrdersHistoryState

class `OrdersHistoryListView$$State` : MvpViewState<OrdersHistoryListView>(), OrdersHistoryListView {
    override fun renderOrdersHistoryList(list: List<BaseListItem>) {
        val command = RenderOrdersHistoryListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderOrdersHistoryList(list) }
        viewCommands.afterApply(command)
    }

    /**
     * renderEmptyHistory and renderOrdersHistoryList are separate command classes, so the
     * replace-latest rule does not let one cancel the other, and both may be replayed on reattach
     * in the order they were last called.
     */
    override fun renderEmptyHistory() {
        val command = RenderEmptyHistoryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderEmptyHistory() }
        viewCommands.afterApply(command)
    }

    override fun showConnectionErrorMsg() {
        val command = ShowConnectionErrorMsgCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConnectionErrorMsg() }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the progress command stays queued and is applied once when a view
     * attaches, and after that it is no longer replayed.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun showConnectionSnackbar(showRepeat: Boolean) {
        val command = ShowConnectionSnackbarCommand(showRepeat)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConnectionSnackbar(showRepeat) }
        viewCommands.afterApply(command)
    }

    override fun hideConnectionSnackbar() {
        val command = HideConnectionSnackbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideConnectionSnackbar() }
        viewCommands.afterApply(command)
    }

    override fun setState(state: OrdersHistoryState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the items for replay. A second renderOrdersHistoryList call removes this
     * command and appends its own, so only the newest list reaches a reattached view.
     */
    inner class RenderOrdersHistoryListCommand(
            val items: List<BaseListItem>
    ) : ViewCommand<OrdersHistoryListView>("renderOrdersHistoryList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryListView) = view.renderOrdersHistoryList(items)
    }

    inner class RenderEmptyHistoryCommand()
        : ViewCommand<OrdersHistoryListView>("renderEmptyHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryListView) = view.renderEmptyHistory()
    }

    inner class ShowConnectionErrorMsgCommand()
        : ViewCommand<OrdersHistoryListView>("showConnectionErrorMsg", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryListView) = view.showConnectionErrorMsg()
    }

    inner class ShowProgressCommand(
            val show: Boolean
    ) : ViewCommand<OrdersHistoryListView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryListView) = view.showProgress(show)
    }

    /**
     * showConnectionSnackbar and hideConnectionSnackbar are distinct one-shot commands. If both
     * are issued while detached, both run in call order on attach, so the later one decides what
     * the view ends with.
     */
    inner class ShowConnectionSnackbarCommand(
            val showRepeat: Boolean
    ) : ViewCommand<OrdersHistoryListView>("showConnectionSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryListView) = view.showConnectionSnackbar(showRepeat)
    }

    inner class HideConnectionSnackbarCommand()
        : ViewCommand<OrdersHistoryListView>("hideConnectionSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryListView) = view.hideConnectionSnackbar()
    }

    /**
     * The latest state is kept and moved to the end of the queue on each call, so on reattach it
     * is applied after earlier kept commands.
     */
    inner class SetStateCommand(
            val state: OrdersHistoryState
    ) : ViewCommand<OrdersHistoryListView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryListView) = view.setState(state)
    }
}
