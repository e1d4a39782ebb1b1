/*
 * Records each call the presenter makes on the orders-history map view as a Moxy command, so that
 * a view attaching later gets the same calls replayed. Every method follows one order: build the
 * command, pass it to viewCommands.beforeApply so its strategy updates the queue, return early if
 * no view is attached, otherwise call each attached view directly, then run afterApply. The
 * map-element and state commands keep only their latest call for replay. The two snackbar commands
 * run once on a view and then leave the queue.
 */
package ru.zenrenix.www.ordershistory.ordershistorymap.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.data.ordershistory.OrderHistoryItem
import ru.zenrenix.www.ordershistory.ordershistorymap.domain.OrdersHistoryMapState

class `OrdersHistoryMapView$$State` : MvpViewState<OrdersHistoryMapView>(), OrdersHistoryMapView {
    // ShowMapElements command

    override fun showMapElements(orderHistoryItem: OrderHistoryItem) {
        val command = ShowMapElementsCommand(orderHistoryItem)
        // beforeApply runs before the no-view check, so the command is queued even with nothing
        // attached. Under AddToEndSingleStrategy any earlier ShowMapElementsCommand is dropped
        // first, so a view attaching later sees only the newest item.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMapElements(orderHistoryItem)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMapElementsCommand(
        val item: OrderHistoryItem,
    ) : ViewCommand<OrdersHistoryMapView>("showMapElements", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryMapView) {
            view.showMapElements(item)
        }
    }

    // ShowErrorSnackbar command

    override fun showErrorSnackbar() {
        val command = ShowErrorSnackbarCommand()
        // Under OneExecutionStateStrategy the command waits in the queue until a view runs it.
        // afterApply then removes it, so a view that reattaches later does not show the snackbar
        // again.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorSnackbar()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorSnackbarCommand :
        ViewCommand<OrdersHistoryMapView>("showErrorSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryMapView) {
            view.showErrorSnackbar()
        }
    }

    // HideErrorSnackbar command

    override fun hideErrorSnackbar() {
        val command = HideErrorSnackbarCommand()
        // Show and hide are separate command classes and neither replaces the other, so a show
        // then a hide made while detached are both replayed, in that order.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideErrorSnackbar()
        }

        viewCommands.afterApply(command)
    }

    inner class HideErrorSnackbarCommand :
        ViewCommand<OrdersHistoryMapView>("hideErrorSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersHistoryMapView) {
            view.hideErrorSnackbar()
        }
    }

    // SetState command

    override fun setState(state: OrdersHistoryMapState) {
        val command = SetStateCommand(state)
        // As with showMapElements, only the newest state is kept for replay.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setState(state)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStateCommand(val state: OrdersHistoryMapState) :
        ViewCommand<OrdersHistoryMapView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersHistoryMapView) {
            view.setState(state)
        }
    }
}
