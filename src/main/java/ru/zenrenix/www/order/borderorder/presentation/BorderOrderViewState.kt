/*
 * Records calls on the border order view as Moxy commands and forwards them to every attached
 * view. Each method queues its command with beforeApply, returns early when no view is attached,
 * and otherwise calls the view and then afterApply. The dialog and message calls use
 * OneExecutionStateStrategy, so each runs once and is dropped. setState uses
 * AddToEndSingleStrategy, so only the latest state survives to be replayed.
 */
package ru.zenrenix.www.order.borderorder.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.order.borderorder.domain.BorderOrderState
import ru.zenrenix.www.order.borderorder.domain.BorderOrderType

/**
 * The presenter talks to this object, which stands in for BorderOrderView and buffers calls made
 * while the view is detached.
 */
class `BorderOrderView$$State` : MvpViewState<BorderOrderView>(), BorderOrderView {
    /**
     * The border types list is stored in the command, so a dialog requested while detached opens
     * with that same list once a view attaches.
     */
    override fun showBorderTypeDialog(borderTypes: List<BorderOrderType>) {
        val command = ShowBorderTypeDialogCommand(borderTypes)
        viewCommands.beforeApply(command)

        // Without a view, the one-shot command stays queued because afterApply is not reached. It
        // runs on the next attach.
        if (hasNotView()) return

        views.forEach {
            it.showBorderTypeDialog(borderTypes)
        }

        // This drops the one-shot command after delivery, so the dialog does not reopen when the
        // view reattaches.
        viewCommands.afterApply(command)
    }

    override fun showTaximeter() {
        val command = ShowTaximeterCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTaximeter()
        }

        viewCommands.afterApply(command)
    }

    override fun showHandSum() {
        val command = ShowHandSumCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showHandSum()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each message call queues a separate command. Several messages sent while detached are all
     * shown on the next attach, in call order.
     */
    override fun showMessageNoShift() {
        val command = ShowMessageNoShiftCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageNoShift()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageThereAreOrders() {
        val command = ShowMessageThereAreOrdersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageThereAreOrders()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageNoConnection() {
        val command = ShowMessageNoConnectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageNoConnection()
        }

        viewCommands.afterApply(command)
    }

    /**
     * If setState is called twice while detached, only the second state is replayed on attach,
     * because the commands share the "setState" tag.
     */
    override fun setState(state: BorderOrderState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command's tag is unique among the commands, so it never replaces another command in the
     * queue.
     */
    inner class ShowBorderTypeDialogCommand(
            val borderTypes: List<BorderOrderType>
    ) : ViewCommand<BorderOrderView>(
            "showBorderTypeDialog",
            OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(mvpView: BorderOrderView) {
            mvpView.showBorderTypeDialog(borderTypes)
        }
    }

    inner class ShowTaximeterCommand
        : ViewCommand<BorderOrderView>(
            "showTaximeter",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BorderOrderView) {
            mvpView.showTaximeter()
        }
    }

    inner class ShowHandSumCommand
        : ViewCommand<BorderOrderView>(
            "showHandSum",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BorderOrderView) {
            mvpView.showHandSum()
        }
    }

    inner class ShowMessageNoShiftCommand
        : ViewCommand<BorderOrderView>(
            "showMessageNoShift",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BorderOrderView) {
            mvpView.showMessageNoShift()
        }
    }

    inner class ShowMessageThereAreOrdersCommand
        : ViewCommand<BorderOrderView>(
            "showMessageThereAreOrders",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BorderOrderView) {
            mvpView.showMessageThereAreOrders()
        }
    }

    inner class ShowMessageNoConnectionCommand
        : ViewCommand<BorderOrderView>(
            "showMessageNoConnection",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BorderOrderView) {
            mvpView.showMessageNoConnection()
        }
    }

    /**
     * setState is the only command here kept across reattaches, so it is what restores the screen
     * after the view is recreated.
     */
    inner class SetStateCommand(
            val state: BorderOrderState
    ) : ViewCommand<BorderOrderView>(
            "setState",
            AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: BorderOrderView) {
            mvpView.setState(state)
        }
    }
}
