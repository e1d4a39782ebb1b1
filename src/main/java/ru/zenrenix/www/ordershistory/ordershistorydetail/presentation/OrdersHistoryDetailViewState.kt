/*
 * Records each call made on the orders-history detail view as a command object and forwards it to
 * every attached view, so the screen can be rebuilt when a view reattaches. Each override builds
 * its command, registers it with the command queue, returns early if no view is attached, and
 * otherwise invokes the same method on all views before handing the command back to the queue. The
 * inner command classes carry the call's arguments and pick the queue strategy. List, toolbar
 * title, connection error message and state keep only their latest copy for replay, while
 * snackbar, progress and agreement commands run once.
 */
package ru.zenrenix.www.ordershistory.ordershistorydetail.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.data.ordershistory.OrderHistoryItem
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.ordershistory.ordershistorydetail.domain.OrdersHistoryDetailState

class `OrdersHistoryDetailView$$State` : MvpViewState<OrdersHistoryDetailView>(), OrdersHistoryDetailView {
    override fun renderOrderHistoryDetail(list: List<BaseListItem>) {
        val command = RenderOrderHistoryDetailCommand(list)
        // The command is registered before the view check, so a call made while no view is
        // attached is still kept and replayed once a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderOrderHistoryDetail(list) }
        // This is reached only after delivery, and for one-shot commands it is where the queue
        // drops the command so it is not replayed again.
        viewCommands.afterApply(command)
    }

    override fun renderToolbarTitle(item: OrderHistoryItem) {
        val command = RenderToolbarTitleCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderToolbarTitle(item) }
        viewCommands.afterApply(command)
    }

    override fun showConnectionErrorMsg() {
        val command = ShowConnectionErrorMsgCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConnectionErrorMsg() }
        viewCommands.afterApply(command)
    }

    override fun showConnectionSnackbar(showRepeat: Boolean) {
        val command = ShowConnectionSnackbarCommand(showRepeat)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConnectionSnackbar(showRepeat) }
        viewCommands.afterApply(command)
    }

    override fun showErrorDataSnackbar() {
        val command = ShowErrorDataSnackbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorDataSnackbar() }
        viewCommands.afterApply(command)
    }

    override fun hideConnectionSnackbar() {
        val command = HideConnectionSnackbarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideConnectionSnackbar() }
        viewCommands.afterApply(command)
    }

    /**
     * showProgress uses a one-shot command. A showProgress(true) issued while detached is
     * delivered once on attach and then removed, so a later reattach does not show progress again,
     * whereas the last setState is replayed.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun onAgreementLoadStateChanged() {
        val command = OnAgreementLoadStateChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onAgreementLoadStateChanged() }
        viewCommands.afterApply(command)
    }

    override fun onAgreementLoadFailure() {
        val command = OnAgreementLoadFailureCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onAgreementLoadFailure() }
        viewCommands.afterApply(command)
    }

    override fun setState(state: OrdersHistoryDetailState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new command removes any earlier one of the same class before
     * being appended, so after two renderOrderHistoryDetail calls only the second list is
     * replayed.
     */
    inner class RenderOrderHistoryDetailCommand(
            val list: List<BaseListItem>
    ) : ViewCommand<OrdersHistoryDetailView>("renderOrderHistoryDetail", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.renderOrderHistoryDetail(list)
    }

    inner class RenderToolbarTitleCommand(
            val historyItem: OrderHistoryItem
    ) : ViewCommand<OrdersHistoryDetailView>("renderToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.renderToolbarTitle(historyItem)
    }

    inner class ShowConnectionErrorMsgCommand()
        : ViewCommand<OrdersHistoryDetailView>("showConnectionErrorMsg", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.showConnectionErrorMsg()
    }

    /**
     * The showRepeat flag is captured in the command, so a deferred delivery passes the value
     * given at call time.
     */
    inner class ShowConnectionSnackbarCommand(
            val showRepeat: Boolean
    ) : ViewCommand<OrdersHistoryDetailView>("showConnectionSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.showConnectionSnackbar(showRepeat)
    }

    inner class ShowErrorDataSnackbarCommand()
        : ViewCommand<OrdersHistoryDetailView>("showErrorDataSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.showErrorDataSnackbar()
    }

    inner class HideConnectionSnackbarCommand()
        : ViewCommand<OrdersHistoryDetailView>("hideConnectionSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.hideConnectionSnackbar()
    }

    inner class ShowProgressCommand(
            val show: Boolean
    ) : ViewCommand<OrdersHistoryDetailView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.showProgress(show)
    }

    /**
     * Agreement load events take no arguments and run once, so a reattached view does not receive
     * them a second time.
     */
    inner class OnAgreementLoadStateChangedCommand()
        : ViewCommand<OrdersHistoryDetailView>("onAgreementLoadStateChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.onAgreementLoadStateChanged()
    }

    inner class OnAgreementLoadFailureCommand()
        : ViewCommand<OrdersHistoryDetailView>("onAgreementLoadFailure", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.onAgreementLoadFailure()
    }

    /**
     * The latest detail state is kept and moved to the end of the queue on each call, so on
     * reattach it is applied after any kept commands issued before it.
     */
    inner class SetStateCommand(
            val state: OrdersHistoryDetailState
    ) : ViewCommand<OrdersHistoryDetailView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryDetailView) = view.setState(state)
    }
}
