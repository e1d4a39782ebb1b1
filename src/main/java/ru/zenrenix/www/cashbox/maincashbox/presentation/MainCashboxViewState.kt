/*
 * Records each MainCashboxView call made by the presenter as a command object and forwards it to
 * every attached view, so that a view attaching later can be brought back to the same screen. Each
 * override follows the same order: build the command, pass it to viewCommands.beforeApply so its
 * strategy updates the stored history, return if no view is attached, call the same method on each
 * view, then call afterApply so the strategy can drop what it should not keep. The inner command
 * classes hold the arguments and replay them through apply, and each one's strategy class decides
 * how long it stays in history.
 */
package ru.zenrenix.www.cashbox.maincashbox.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.cashbox.maincashbox.domain.MainCashboxState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

/**
 * The presenter uses this as its view state, and views attach and detach through MvpViewState,
 * which replays the stored commands to a view when it attaches.
 */
class `MainCashboxView$$State` : MvpViewState<MainCashboxView>(), MainCashboxView {

    override fun renderShimmerBalance(needShimmer: Boolean) {
        val command = RenderShimmerBalanceCommand(needShimmer)
        // This must run before the hasNotView check so the command is recorded even with no view
        // attached; a one-execution command then waits here until the next view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // views can hold more than one attached view, and each one receives the same arguments.
        views.forEach {
            it.renderShimmerBalance(
                needShimmer
            )
        }

        // This line is reached only when a view was attached; for OneExecutionStateStrategy it is
        // the step that removes the command, so it is not replayed again.
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy each call adds a new entry, so after three balance updates a
     * reattached view gets all three in order and ends up showing the last one.
     */
    override fun renderBalance(balance: Float, currency: String) {
        val command = RenderBalanceCommand(balance, currency)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.renderBalance(
                balance,
                currency
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three flags are passed through unchanged, and the view decides how they combine into the
     * button's look.
     */
    override fun renderAcceptButton(
        isOpened: Boolean,
        isBlocked: Boolean,
        isButtonCloseEnabled: Boolean
    ) {
        val command = RenderAcceptButtonCommand(isOpened, isBlocked, isButtonCloseEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.renderAcceptButton(
                isOpened,
                isBlocked,
                isButtonCloseEnabled
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the accept button, this keeps every call in history, so a replay goes through each past
     * open/blocked pair in order.
     */
    override fun renderControlButtons(isOpened: Boolean, isBlocked: Boolean) {
        val command = RenderControlButtonsCommand(isOpened, isBlocked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.renderControlButtons(
                isOpened,
                isBlocked
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * reason is recorded and forwarded as given, even when isBlocked is false.
     */
    override fun renderCashboxBlocked(isBlocked: Boolean, reason: String) {
        val command = RenderCashboxBlockedCommand(isBlocked, reason)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.renderCashboxBlocked(
                isBlocked,
                reason
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Even commands with no arguments create a new object on each call, so two calls give two
     * separate commands.
     */
    override fun renderNoConnect() {
        val command = RenderNoConnectCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.renderNoConnect(

            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores the list reference it was given, and a replay passes that same reference
     * to the view.
     */
    override fun renderMenu(list: List<BaseListItem>) {
        val command = RenderMenuCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.renderMenu(
                list
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress flags build up in history: a true followed by a false is replayed as both, in that
     * order, leaving the button out of progress.
     */
    override fun renderProgressOnButton(isProgress: Boolean) {
        val command = RenderProgressOnButtonCommand(isProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.renderProgressOnButton(
                isProgress
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under one-execution strategy, a message already shown to an attached view is not shown again
     * after the view is recreated; if no view was attached, the next view to attach shows it once.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showMessage(
                message
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * This call and the notice, dialog and state-change calls below it are one-shot events with
     * the same lifecycle as showMessage.
     */
    override fun closeMyCashbox() {
        val command = CloseMyCashboxCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.closeMyCashbox(

            )
        }

        viewCommands.afterApply(command)
    }

    override fun showCashboxClosedMessage() {
        val command = ShowCashboxClosedMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showCashboxClosedMessage(

            )
        }

        viewCommands.afterApply(command)
    }

    override fun myCashboxIsOpened() {
        val command = MyCashboxIsOpenedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.myCashboxIsOpened(

            )
        }

        viewCommands.afterApply(command)
    }

    override fun showNeedCashboxWithdrawDialog() {
        val command = ShowNeedCashboxWithdrawDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showNeedCashboxWithdrawDialog(

            )
        }

        viewCommands.afterApply(command)
    }

    override fun showNeedCloseOrder() {
        val command = ShowNeedCloseOrderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showNeedCloseOrder(

            )
        }

        viewCommands.afterApply(command)
    }

    override fun showNoConnectionMessage() {
        val command = ShowNoConnectionMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showNoConnectionMessage(

            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * setState is the only call here that uses AddToEndSingleStrategy, which removes earlier
     * SetStateCommand entries before adding this one, so a reattached view receives only the
     * newest state.
     */
    override fun setState(state: MainCashboxState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setState(
                state
            )
        }

        viewCommands.afterApply(command)
    }
    /**
     * The first constructor argument is the command tag, and apply is what history replay calls on
     * a newly attached view; the shimmer flag is one-shot while balances build up in history.
     */
    inner class RenderShimmerBalanceCommand internal constructor(val needShimmer: Boolean) : ViewCommand<MainCashboxView>("renderShimmerBalance", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.renderShimmerBalance(needShimmer)
        }
    }

    /**
     * AddToEndStrategy keeps every instance, so history grows by one entry for each renderBalance
     * call.
     */
    inner class RenderBalanceCommand internal constructor(val balance: Float, val currency: String) : ViewCommand<MainCashboxView>("renderBalance", AddToEndStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.renderBalance(balance, currency)
        }
    }

    /**
     * All three flags are captured when the command is created, so a replay shows the button as it
     * was at that call, followed by any later calls.
     */
    inner class RenderAcceptButtonCommand internal constructor(val isOpened: Boolean, val isBlocked: Boolean, val isButtonCloseEnabled: Boolean) : ViewCommand<MainCashboxView>("renderAcceptButton", AddToEndStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.renderAcceptButton(isOpened, isBlocked, isButtonCloseEnabled)
        }
    }

    inner class RenderControlButtonsCommand internal constructor(val isOpened: Boolean, val isBlocked: Boolean) : ViewCommand<MainCashboxView>("renderControlButtons", AddToEndStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.renderControlButtons(isOpened, isBlocked)
        }
    }

    /**
     * The blocked flag and reason stay in history together and are replayed as a pair.
     */
    inner class RenderCashboxBlockedCommand internal constructor(val isBlocked: Boolean, val reason: String) : ViewCommand<MainCashboxView>("renderCashboxBlocked", AddToEndStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.renderCashboxBlocked(isBlocked, reason)
        }
    }

    /**
     * A one-shot command with no state: once a view has handled it, a later attach does not show
     * the no-connect screen again.
     */
    inner class RenderNoConnectCommand internal constructor() : ViewCommand<MainCashboxView>("renderNoConnect", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.renderNoConnect()
        }
    }

    /**
     * Every menu render stays in history, so a reattached view rebuilds the menu once for each
     * stored list, in order.
     */
    inner class RenderMenuCommand internal constructor(val list: List<BaseListItem>) : ViewCommand<MainCashboxView>("renderMenu", AddToEndStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.renderMenu(list)
        }
    }

    inner class RenderProgressOnButtonCommand internal constructor(val isProgress: Boolean) : ViewCommand<MainCashboxView>("renderProgressOnButton", AddToEndStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.renderProgressOnButton(isProgress)
        }
    }

    inner class ShowMessageCommand internal constructor(val message: String) : ViewCommand<MainCashboxView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.showMessage(message)
        }
    }

    /**
     * Closing is a one-time action; replaying it on every reattach would close the cashbox again,
     * and the one-execution strategy prevents that.
     */
    inner class CloseMyCashboxCommand internal constructor() : ViewCommand<MainCashboxView>("closeMyCashbox", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.closeMyCashbox()
        }
    }

    inner class ShowCashboxClosedMessageCommand internal constructor() : ViewCommand<MainCashboxView>("showCashboxClosedMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.showCashboxClosedMessage()
        }
    }

    inner class MyCashboxIsOpenedCommand internal constructor() : ViewCommand<MainCashboxView>("myCashboxIsOpened", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.myCashboxIsOpened()
        }
    }

    /**
     * The withdraw dialog is removed from history once a view has shown it, so it does not
     * reappear after the view is recreated.
     */
    inner class ShowNeedCashboxWithdrawDialogCommand internal constructor() : ViewCommand<MainCashboxView>("showNeedCashboxWithdrawDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.showNeedCashboxWithdrawDialog()
        }
    }

    inner class ShowNeedCloseOrderCommand internal constructor() : ViewCommand<MainCashboxView>("showNeedCloseOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.showNeedCloseOrder()
        }
    }

    inner class ShowNoConnectionMessageCommand internal constructor() : ViewCommand<MainCashboxView>("showNoConnectionMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.showNoConnectionMessage()
        }
    }

    /**
     * Because each new SetStateCommand replaces the previous one in history, the history never
     * holds more than one SetStateCommand at a time.
     */
    inner class SetStateCommand internal constructor(val state: MainCashboxState) : ViewCommand<MainCashboxView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainCashboxView) {
            view.setState(state)
        }
    }
}
