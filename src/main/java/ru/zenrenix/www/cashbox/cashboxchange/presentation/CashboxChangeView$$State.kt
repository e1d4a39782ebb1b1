/*
 * Mirrors the cashbox change screen's view interface, queueing each call in Moxy's viewCommands
 * and delivering it to every attached view. Each override builds a command from its arguments and
 * registers it with beforeApply. It returns early if no view is attached; otherwise it calls the
 * method on each view and then afterApply. Most rendering commands use AddToEndStrategy, so the
 * queue grows with every call and replays all of them in order. Balance shimmer, connection
 * errors, messages, bills and closing are one-shot, and only setState keeps just its latest value.
 */
package ru.zenrenix.www.cashbox.cashboxchange.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.cashbox.cashboxchange.domain.CashboxChangeState
import ru.zenrenix.www.cashbox.control.OperationType

// Records each call as a command and forwards it to the attached views
class `CashboxChangeView$$State` : MvpViewState<CashboxChangeView>(), CashboxChangeView {

    /**
     * The shimmer flag is one-shot, so a view that attaches after it was delivered does not get it
     * replayed; while no view is attached it stays queued.
     */
    override fun renderShimmerBalance(needShimmer: Boolean) {
        val command: RenderShimmerBalanceCommand = RenderShimmerBalanceCommand(needShimmer)
        this.viewCommands.beforeApply(command)
        // Returning here leaves the command queued by beforeApply and skips afterApply, so
        // delivery waits for the next view that attaches.
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderShimmerBalance(needShimmer)
        }
        // afterApply is reached only after all views ran the call; for one-shot commands this is
        // where the strategy drops them from the queue.
        this.viewCommands.afterApply(command)
    }

    /**
     * Balance and currency travel together in one command, so a replay never pairs one call's
     * amount with another call's currency.
     */
    override fun renderBalance(balance: Float, currency: String) {
        val command: RenderBalanceCommand = RenderBalanceCommand(balance, currency)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderBalance(balance, currency)
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderEditSum(isEnabled: Boolean) {
        val command: RenderEditSumCommand = RenderEditSumCommand(isEnabled)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderEditSum(isEnabled)
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderCashboxBlocked() {
        val command: RenderCashboxBlockedCommand = RenderCashboxBlockedCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderCashboxBlocked()
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderControlButton(isEnabled: Boolean) {
        val command: RenderControlButtonCommand = RenderControlButtonCommand(isEnabled)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderControlButton(isEnabled)
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderProgressOnButton(isProgress: Boolean) {
        val command: RenderProgressOnButtonCommand = RenderProgressOnButtonCommand(isProgress)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderProgressOnButton(isProgress)
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderNoConnect() {
        val command: RenderNoConnectCommand = RenderNoConnectCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderNoConnect()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Closing is one-shot: after a view has handled it the command leaves the queue, so a
     * re-created view is not closed again.
     */
    override fun close(type: OperationType) {
        val command: CloseCommand = CloseCommand(type)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.close(type)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The bill id is delivered once; it stays in the queue only while no view is attached.
     */
    override fun showBill(orderPartId: Int) {
        val command: ShowBillCommand = ShowBillCommand(orderPartId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showBill(orderPartId)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command: ShowMessageCommand = ShowMessageCommand(message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showMessage(message)
        }
        this.viewCommands.afterApply(command)
    }

    override fun setState(state: CashboxChangeState) {
        val command: SetStateCommand = SetStateCommand(state)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.setState(state)
        }
        this.viewCommands.afterApply(command)
    }

    inner class RenderShimmerBalanceCommand(needShimmer: Boolean) : ViewCommand<CashboxChangeView>("renderShimmerBalance", OneExecutionStateStrategy::class.java) {
        val needShimmer: Boolean = needShimmer
        override fun apply(view: CashboxChangeView) {
            view.renderShimmerBalance(this.needShimmer)
        }

    }

    /**
     * AddToEndStrategy appends every call without removing older ones; for example, balances 10.0
     * then 25.0 leave two commands, and a newly attached view runs both in order, ending on 25.0.
     */
    inner class RenderBalanceCommand(balance: Float, currency: String) : ViewCommand<CashboxChangeView>("renderBalance", AddToEndStrategy::class.java) {
        val balance: Float = balance
        val currency: String = currency
        override fun apply(view: CashboxChangeView) {
            view.renderBalance(this.balance, this.currency)
        }

    }

    /**
     * Also AddToEndStrategy, so toggling true, false, true queues three commands, and a
     * re-attached view replays all three and ends enabled.
     */
    inner class RenderEditSumCommand(isEnabled: Boolean) : ViewCommand<CashboxChangeView>("renderEditSum", AddToEndStrategy::class.java) {
        val isEnabled: Boolean = isEnabled
        override fun apply(view: CashboxChangeView) {
            view.renderEditSum(this.isEnabled)
        }

    }

    /**
     * Each renderCashboxBlocked call adds another entry, because this strategy never replaces
     * earlier entries with the same tag.
     */
    inner class RenderCashboxBlockedCommand : ViewCommand<CashboxChangeView>("renderCashboxBlocked", AddToEndStrategy::class.java) {
        override fun apply(view: CashboxChangeView) {
            view.renderCashboxBlocked()
        }
    }

    inner class RenderControlButtonCommand(isEnabled: Boolean) : ViewCommand<CashboxChangeView>("renderControlButton", AddToEndStrategy::class.java) {
        val isEnabled: Boolean = isEnabled
        override fun apply(view: CashboxChangeView) {
            view.renderControlButton(this.isEnabled)
        }

    }

    /**
     * Progress flags accumulate like the other AddToEndStrategy commands; the last queued value is
     * the one left on screen after a replay.
     */
    inner class RenderProgressOnButtonCommand(isProgress: Boolean) : ViewCommand<CashboxChangeView>("renderProgressOnButton", AddToEndStrategy::class.java) {
        val isProgress: Boolean = isProgress
        override fun apply(view: CashboxChangeView) {
            view.renderProgressOnButton(this.isProgress)
        }

    }

    inner class RenderNoConnectCommand : ViewCommand<CashboxChangeView>("renderNoConnect", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CashboxChangeView) {
            view.renderNoConnect()
        }
    }

    inner class CloseCommand(type: OperationType) : ViewCommand<CashboxChangeView>("close", OneExecutionStateStrategy::class.java) {
        val type: OperationType = type
        override fun apply(view: CashboxChangeView) {
            view.close(this.type)
        }

    }

    inner class ShowBillCommand(orderPartId: Int) : ViewCommand<CashboxChangeView>("showBill", OneExecutionStateStrategy::class.java) {
        val orderPartId: Int = orderPartId
        override fun apply(view: CashboxChangeView) {
            view.showBill(this.orderPartId)
        }

    }

    /**
     * Messages are one-shot, so a text is not shown again when a view re-attaches after it was
     * delivered.
     */
    inner class ShowMessageCommand(message: String) : ViewCommand<CashboxChangeView>("showMessage", OneExecutionStateStrategy::class.java) {
        val message: String = message
        override fun apply(view: CashboxChangeView) {
            view.showMessage(this.message)
        }

    }

    /**
     * setState alone uses AddToEndSingleStrategy here, so only the latest state is kept for
     * replay, however many calls came before it.
     */
    inner class SetStateCommand(state: CashboxChangeState) : ViewCommand<CashboxChangeView>("setState", AddToEndSingleStrategy::class.java) {
        val state: CashboxChangeState = state
        override fun apply(view: CashboxChangeView) {
            view.setState(this.state)
        }

    }
}
