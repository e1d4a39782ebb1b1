/*
 * Records each call on the payment method view as a Moxy command and forwards it to every attached
 * view, so a view that attaches later gets the calls it missed. Each method builds its command,
 * queues it with beforeApply, stops if no view is attached, calls the same method on each view,
 * then calls afterApply. Rendering calls and setState keep only their latest command for replay.
 * Dialogs, progress and messages are one-execution commands that are dropped once delivered.
 */
package ru.zenrenix.www.account.paymentmethod.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodAccount
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodState

class `PaymentMethodView$$State` : MvpViewState<PaymentMethodView>(), PaymentMethodView {

    /**
     * AddToEndSingleStrategy keeps one command of this kind. Calling
     * renderPaymentMethodAccount(true) and then (false) while detached leaves only the false
     * command, moved to the end of the queue.
     */
    inner class RenderPaymentMethodAccountCommand(val isAccountPresent: Boolean) :
        ViewCommand<PaymentMethodView>("renderPaymentMethodAccount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentMethodView) {
            view.renderPaymentMethodAccount(isAccountPresent)
        }
    }

    inner class RenderPaymentMethodDescriptionCommand(val isVisible: Boolean) :
        ViewCommand<PaymentMethodView>("renderPaymentMethodDescription", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentMethodView) {
            view.renderPaymentMethodDescription(isVisible)
        }
    }

    /**
     * Holds the account object as passed in, so a view attaching later receives that same
     * reference along with the visibility flag.
     */
    inner class RenderPaymentMethodCommand(val isVisible: Boolean, val account: PaymentMethodAccount) :
        ViewCommand<PaymentMethodView>("renderPaymentMethod", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentMethodView) {
            view.renderPaymentMethod(isVisible, account)
        }
    }

    /**
     * Under OneExecutionStateStrategy this dialog request reaches views once. With no view
     * attached it waits in the queue. After delivery, afterApply removes it, so a recreated view
     * does not reopen the dialog.
     */
    inner class ShowEditPhoneDialogCommand :
        ViewCommand<PaymentMethodView>("showEditPhoneDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PaymentMethodView) {
            view.showEditPhoneDialog()
        }
    }

    inner class ShowRemoveAccountDialogCommand :
        ViewCommand<PaymentMethodView>("showRemoveAccountDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PaymentMethodView) {
            view.showRemoveAccountDialog()
        }
    }

    /**
     * Show and hide are separate one-execution commands. If both are called while detached, they
     * replay in call order, show then hide, which leaves the dialog closed.
     */
    inner class ShowProgressDialogCommand :
        ViewCommand<PaymentMethodView>("showProgressDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PaymentMethodView) {
            view.showProgressDialog()
        }
    }

    inner class HideProgressDialogCommand :
        ViewCommand<PaymentMethodView>("hideProgressDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PaymentMethodView) {
            view.hideProgressDialog()
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<PaymentMethodView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PaymentMethodView) {
            view.showMessage(message)
        }
    }

    /**
     * Only the latest PaymentMethodState stays queued, so a reattached view is brought to the most
     * recent state rather than stepped through earlier ones.
     */
    inner class SetStateCommand(val state: PaymentMethodState) :
        ViewCommand<PaymentMethodView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PaymentMethodView) {
            view.setState(state)
        }
    }

    override fun renderPaymentMethodAccount(isAccountPresent: Boolean) {
        val command = RenderPaymentMethodAccountCommand(isAccountPresent)
        // The command is queued before the view check, so a call made while detached is still
        // remembered for the next view that attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which keeps a one-execution command queued until a view
        // exists to receive it.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly; the queued command only serves views that attach
        // later.
        views.forEach { view ->
            view.renderPaymentMethodAccount(isAccountPresent)
        }

        viewCommands.afterApply(command)
    }

    override fun renderPaymentMethodDescription(isVisible: Boolean) {
        val command = RenderPaymentMethodDescriptionCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.renderPaymentMethodDescription(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderPaymentMethod(isVisible: Boolean, account: PaymentMethodAccount) {
        val command = RenderPaymentMethodCommand(isVisible, account)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.renderPaymentMethod(isVisible, account)
        }

        viewCommands.afterApply(command)
    }

    override fun showEditPhoneDialog() {
        val command = ShowEditPhoneDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showEditPhoneDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showRemoveAccountDialog() {
        val command = ShowRemoveAccountDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showRemoveAccountDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showProgressDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.hideProgressDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each message is its own one-execution command. Two identical messages sent while detached
     * are both queued, and both are shown once a view attaches.
     */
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

    override fun setState(state: PaymentMethodState) {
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
