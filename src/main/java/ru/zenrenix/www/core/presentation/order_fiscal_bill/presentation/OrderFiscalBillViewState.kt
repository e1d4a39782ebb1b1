/*
 * Records each OrderFiscalBillView call as a Moxy command and also forwards it to every attached
 * view. A view that attaches later gets the commands still in the queue replayed. Every method
 * runs in the same order: build the command, let its strategy update the queue in beforeApply,
 * return early if no view is attached, call each view, then run afterApply. All three commands use
 * AddToEndSingleStrategy.
 */
package ru.zenrenix.www.core.presentation.order_fiscal_bill.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.zenrenix.www.core.presentation.order_fiscal_bill.domain.OrderFiscalBillState

class `OrderFiscalBillView$$State` : MvpViewState<OrderFiscalBillView>(), OrderFiscalBillView {
    /**
     * Holds the state so it can be replayed on a view that attaches after the call was made.
     */
    inner class SetStateCommand(val state: OrderFiscalBillState) : ViewCommand<OrderFiscalBillView>(
        "setState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderFiscalBillView) {
            mvpView.setState(state)
        }
    }

    override fun setState(state: OrderFiscalBillState) {
        val command = SetStateCommand(state)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. Under AddToEndSingleStrategy it replaces any earlier queued command of the
        // same class.
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.setState(state)
        }

        // AddToEndSingleStrategy keeps the command in the queue after this, so the latest state
        // survives for re-attaching views.
        this.viewCommands.afterApply(command)
    }

    inner class RenderButtonPrintEnabledCommand(
            val enabled: Boolean,
            val useManualCashboxControl: Boolean, 
    ) : ViewCommand<OrderFiscalBillView>(
        "renderButtonPrintEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderFiscalBillView) {
            mvpView.renderButtonPrintEnabled(enabled, useManualCashboxControl)
        }
    }

    /**
     * Both flags travel in one command, so a replay restores them as a pair rather than one at a
     * time.
     */
    override fun renderButtonPrintEnabled(enabled: Boolean, useManualCashboxControl: Boolean) {
        val command = RenderButtonPrintEnabledCommand(enabled, useManualCashboxControl)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.renderButtonPrintEnabled(enabled, useManualCashboxControl)
        }

        this.viewCommands.afterApply(command)
    }


    inner class RenderProgressBarCommand(
        val isGone: Boolean
    ) : ViewCommand<OrderFiscalBillView>("renderProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderFiscalBillView) {
            mvpView.renderProgressBar(isGone)
        }
    }

    /**
     * If no view is attached, the queued flag reaches the view on attach. Two calls, true then
     * false, leave only false to replay.
     */
    override fun renderProgressBar(isGone: Boolean) {
        val command = RenderProgressBarCommand(isGone)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.renderProgressBar(isGone)
        }

        this.viewCommands.afterApply(command)
    }
}
