/*
 * Records every AuthSmsView call as a Moxy command and forwards it to the views attached at that
 * moment. Each method builds a command, passes it to viewCommands.beforeApply, calls the same
 * method on every view, then passes it to afterApply. The queue in viewCommands replays stored
 * commands to a view when it attaches, so a recreated screen gets back its code, timer, button and
 * state. The strategy named in each command class decides what stays stored:
 * AddToEndSingleStrategy keeps only the newest command of a kind, and OneExecutionStateStrategy
 * drops a command once it has been delivered.
 */
package ru.zenrenix.www.authorization.authsms.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.authorization.authsms.domain.AuthConfirmResult
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsState

/**
 * Implements AuthSmsView itself, so the presenter calls it as if it were a view, while views
 * attached through MvpViewState receive each call either live or by replay.
 */
class `AuthSmsView$$State` : MvpViewState<AuthSmsView>(), AuthSmsView {

    /**
     * The command is queued before the view check, so a call made while no view is attached is
     * still stored and delivered when one attaches.
     */
    override fun renderCodeWasSent(confirmMethod: AuthSmsConfirmCodeMethod) {
        val command = RenderCodeWasSentCommand(confirmMethod)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; a one-execution command therefore stays queued and runs
        // once on the next attach instead of being lost.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly; stored commands are not replayed here.
        for (view in views) {
            view.renderCodeWasSent(confirmMethod)
        }

        // With AddToEndSingleStrategy the command stays stored for later attaches; with
        // OneExecutionStateStrategy it is removed now that the views have run it.
        viewCommands.afterApply(command)
    }

    override fun renderCode(code: String, codeSize: Int) {
        val command = RenderCodeCommand(code, codeSize)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderCode(code, codeSize)
        }

        viewCommands.afterApply(command)
    }

    override fun renderAuthError(confirmationResult: AuthConfirmResult) {
        val command = RenderAuthErrorCommand(confirmationResult)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderAuthError(confirmationResult)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calling this twice, say with 60 and then 45, leaves only the 45 command stored, so a
     * reattached view shows the latest timeout.
     */
    override fun renderCodeTimeOut(timeout: Long) {
        val command = RenderCodeTimeOutCommand(timeout)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderCodeTimeOut(timeout)
        }

        viewCommands.afterApply(command)
    }

    override fun renderButtonConfirm(isEnabled: Boolean) {
        val command = RenderButtonConfirmCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderButtonConfirm(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: with no view attached, the registration waits in the queue and runs on the
     * next attach; after that this command is not replayed, so a later attach does not register
     * again.
     */
    override fun registerSmsReceiver() {
        val command = RegisterSmsReceiverCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.registerSmsReceiver()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also one-execution, so a register followed by an unregister while detached are both queued
     * and replayed in that order on attach.
     */
    override fun unRegisterSmsReceiver() {
        val command = UnRegisterSmsReceiverCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.unRegisterSmsReceiver()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(messageType: AuthSmsMessageType) {
        val command = ShowMessageCommand(messageType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(messageType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the finish is removed after delivery and is not repeated when another view
     * attaches later.
     */
    override fun finishWithResult(isRecovery: Boolean, login: Int, password: String) {
        val command = FinishWithResultCommand(isRecovery, login, password)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishWithResult(isRecovery, login, password)
        }

        viewCommands.afterApply(command)
    }

    override fun showWrongMessage() {
        val command = ShowWrongMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWrongMessage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * setState(A) then setState(B) while detached leaves only the B command, since
     * AddToEndSingleStrategy removes the earlier command of this class before adding the new one.
     */
    override fun setState(state: AuthSmsState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command tag and the second is the strategy that
     * decides how the queue stores it; apply is what replay calls on a newly attached view.
     */
    inner class RenderCodeWasSentCommand internal constructor(val confirmMethod: AuthSmsConfirmCodeMethod) : ViewCommand<AuthSmsView>(
        "renderCodeWasSent",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.renderCodeWasSent(confirmMethod)
        }
    }

    inner class RenderCodeCommand internal constructor(val code: String, val codeSize: Int) : ViewCommand<AuthSmsView>(
        "renderCode",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.renderCode(code, codeSize)
        }
    }

    inner class RenderAuthErrorCommand internal constructor(val confirmationResult: AuthConfirmResult) : ViewCommand<AuthSmsView>(
        "renderAuthError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.renderAuthError(confirmationResult)
        }
    }

    inner class RenderCodeTimeOutCommand internal constructor(val timeout: Long) : ViewCommand<AuthSmsView>(
        "renderCodeTimeOut",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.renderCodeTimeOut(timeout)
        }
    }

    inner class RenderButtonConfirmCommand internal constructor(val isEnabled: Boolean) : ViewCommand<AuthSmsView>(
        "renderButtonConfirm",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.renderButtonConfirm(isEnabled)
        }
    }

    /**
     * Takes no arguments, so every instance does the same thing and the strategy alone controls
     * how often it runs.
     */
    inner class RegisterSmsReceiverCommand internal constructor() : ViewCommand<AuthSmsView>(
        "registerSmsReceiver",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.registerSmsReceiver()
        }
    }

    inner class UnRegisterSmsReceiverCommand internal constructor() : ViewCommand<AuthSmsView>(
        "unRegisterSmsReceiver",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.unRegisterSmsReceiver()
        }
    }

    inner class ShowMessageCommand internal constructor(val messageType: AuthSmsMessageType) : ViewCommand<AuthSmsView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.showMessage(messageType)
        }
    }

    inner class FinishWithResultCommand internal constructor(val isRecovery: Boolean, val login: Int, val password: String) :
        ViewCommand<AuthSmsView>(
            "finishWithResult",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: AuthSmsView) {
            view.finishWithResult(isRecovery, login, password)
        }
    }

    inner class ShowWrongMessageCommand internal constructor() : ViewCommand<AuthSmsView>(
        "showWrongMessage",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.showWrongMessage()
        }
    }

    /**
     * Stays stored until the next SetStateCommand replaces it, so it carries the state every
     * later-attached view receives.
     */
    inner class SetStateCommand internal constructor(val state: AuthSmsState) : ViewCommand<AuthSmsView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AuthSmsView) {
            view.setState(state)
        }
    }
}
