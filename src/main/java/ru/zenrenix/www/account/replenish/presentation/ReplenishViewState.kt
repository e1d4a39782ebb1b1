/*
 * Queues each call on the replenish view as a Moxy command and forwards it to every attached view,
 * so views that attach later can be brought up to date. Every method builds its command, passes it
 * to viewCommands.beforeApply, returns early when no view is attached, otherwise invokes the same
 * method on each view, and finishes with afterApply. The account, list, replenish button and state
 * keep only their latest call for replay. Messages, card and confirmation screens, the bank card
 * progress dialog and close stay queued only until delivered.
 */
package ru.zenrenix.www.account.replenish.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.account.replenish.domain.ReplenishState
import ru.zenrenix.www.core.domain.account.Account
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

class `ReplenishView$$State` : MvpViewState<ReplenishView>(), ReplenishView {

    inner class RenderAccountCommand(val account: Account) :
        ViewCommand<ReplenishView>("renderAccount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.renderAccount(account)
        }
    }

    /**
     * The list reference is stored as given. AddToEndSingleStrategy replaces any earlier
     * RenderListCommand, so a reattached view gets only the most recent list.
     */
    inner class RenderListCommand(val list: List<BaseListItem>) :
        ViewCommand<ReplenishView>("renderList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.renderList(list)
        }
    }

    /**
     * Both flags travel in one command and are replayed together. A later (true, false) replaces
     * an earlier (false, true), and only the later one is replayed.
     */
    inner class RenderButtonReplenishCommand(val isEnabled: Boolean, val isProgressVisible: Boolean) :
        ViewCommand<ReplenishView>("renderButtonReplenish", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.renderButtonReplenish(isEnabled, isProgressVisible)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ReplenishView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showMessage(message)
        }
    }

    inner class ShowAddBankCardCommand(val isSbp: Boolean) :
        ViewCommand<ReplenishView>("showAddBankCard", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showAddBankCard(isSbp)
        }
    }

    inner class ShowRemoveBankCardDialogCommand(val bankCardId: String) :
        ViewCommand<ReplenishView>("showRemoveBankCardDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showRemoveBankCardDialog(bankCardId)
        }
    }

    /**
     * The url reaches the view unchanged. It is delivered once, to the views attached at that
     * moment or to the next one to attach, and is then dropped from the queue.
     */
    inner class ShowReplenishWebConfirmationCommand(val url: String) :
        ViewCommand<ReplenishView>("showReplenishWebConfirmation", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showReplenishWebConfirmation(url)
        }
    }

    inner class ShowReplenishConfirmationDialogCommand :
        ViewCommand<ReplenishView>("showReplenishConfirmationDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showReplenishConfirmationDialog()
        }
    }

    /**
     * Unlike the render commands above, this one uses OneExecutionStateStrategy, so every call
     * made while detached replays in order. For example, true then false shows and then hides the
     * dialog, and neither command is kept afterwards.
     */
    inner class RenderBankCardsProgressDialogCommand(val isInProgress: Boolean) :
        ViewCommand<ReplenishView>("renderBankCardsProgressDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.renderBankCardsProgressDialog(isInProgress)
        }
    }

    /**
     * If close is called while no view is attached, the next view to attach is closed when its
     * queue is replayed, and the command is then removed.
     */
    inner class CloseCommand :
        ViewCommand<ReplenishView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.close()
        }
    }

    /**
     * Only the latest ReplenishState is kept for replay.
     */
    inner class SetStateCommand(val state: ReplenishState) :
        ViewCommand<ReplenishView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.setState(state)
        }
    }

    override fun renderAccount(account: Account) {
        val command = RenderAccountCommand(account)
        // Queuing comes first so the account is remembered even when this call finds no attached
        // view.
        viewCommands.beforeApply(command)

        // The early return skips both delivery and afterApply; the queued command is applied when
        // a view attaches.
        if (hasNotView()) {
            return
        }

        // Attached views are called directly rather than through RenderAccountCommand.apply; the
        // command object serves only the replay path.
        views.forEach { view ->
            view.renderAccount(account)
        }

        viewCommands.afterApply(command)
    }

    override fun renderList(list: List<BaseListItem>) {
        val command = RenderListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.renderList(list)
        }

        viewCommands.afterApply(command)
    }

    override fun renderButtonReplenish(isEnabled: Boolean, isProgressVisible: Boolean) {
        val command = RenderButtonReplenishCommand(isEnabled, isProgressVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.renderButtonReplenish(isEnabled, isProgressVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showAddBankCard(isSbp: Boolean) {
        val command = ShowAddBankCardCommand(isSbp)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showAddBankCard(isSbp)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The card id is captured in the command, so a dialog requested while detached still knows
     * which card it refers to when replayed.
     */
    override fun showRemoveBankCardDialog(bankCardId: String) {
        val command = ShowRemoveBankCardDialogCommand(bankCardId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showRemoveBankCardDialog(bankCardId)
        }

        viewCommands.afterApply(command)
    }

    override fun showReplenishWebConfirmation(url: String) {
        val command = ShowReplenishWebConfirmationCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showReplenishWebConfirmation(url)
        }

        viewCommands.afterApply(command)
    }

    override fun showReplenishConfirmationDialog() {
        val command = ShowReplenishConfirmationDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showReplenishConfirmationDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun renderBankCardsProgressDialog(isInProgress: Boolean) {
        val command = RenderBankCardsProgressDialogCommand(isInProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.renderBankCardsProgressDialog(isInProgress)
        }

        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.close()
        }

        // afterApply removes the delivered close command, so a view that attaches afterwards is
        // not closed again.
        viewCommands.afterApply(command)
    }

    override fun setState(state: ReplenishState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setState(state)
        }

        viewCommands.afterApply(command)
    }
}
