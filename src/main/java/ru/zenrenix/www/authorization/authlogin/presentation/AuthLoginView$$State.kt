/*
 * Buffers the login presenter's calls to AuthLoginView and forwards them to attached views through
 * Moxy's command queue. Each method builds a command holding its arguments and lets beforeApply
 * place it by that command's strategy. It returns early when no view is attached; otherwise it
 * calls each attached view and then afterApply. Most commands use AddToEndSingleStrategy and are
 * replayed on every attach. The auth result and routing commands use OneExecutionStateStrategy, so
 * each reaches a view once, either at once or on the next attach, and is then dropped.
 */
package ru.zenrenix.www.authorization.authlogin.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.authorization.authlogin.domain.AuthLogin
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginState
import ru.zenrenix.www.authorization.authlogin.domain.FieldError
import ru.zenrenix.www.authorization.authlogin.domain.Router
import ru.zenrenix.www.core.domain.authorization.AuthServerSettings

class `AuthLoginView$$State` : MvpViewState<AuthLoginView>(), AuthLoginView {
    inner class RenderDataCommand(@JvmField val data: AuthLogin) : ViewCommand<AuthLoginView>("renderData", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthLoginView) { view.renderData(data) } }
    override fun renderData(login: AuthLogin) {
        val command = RenderDataCommand(login)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderData(login) }
        viewCommands.afterApply(command)
    }
    /**
     * Because the strategy is OneExecutionStateStrategy, afterApply removes this command once it
     * has been delivered, so a recreated screen does not show the same auth outcome again.
     */
    inner class RenderResultAuthCommand(@JvmField val result: Boolean) : ViewCommand<AuthLoginView>("renderResultAuth", OneExecutionStateStrategy::class.java) { override fun apply(view: AuthLoginView) { view.renderResultAuth(result) } }
    override fun renderResultAuth(result: Boolean) {
        val command = RenderResultAuthCommand(result)
        viewCommands.beforeApply(command)

        // While detached, the early return skips afterApply, so the one-shot result stays queued
        // until the next view attaches and receives it.
        if (hasNotView()) return

        views.forEach { it.renderResultAuth(result) }
        viewCommands.afterApply(command)
    }
    inner class RenderServerSettingsCommand(@JvmField val settings: AuthServerSettings) : ViewCommand<AuthLoginView>("renderServerSettings", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthLoginView) { view.renderServerSettings(settings) } }
    /**
     * Only the newest server settings are kept for replay, and each newer call replaces the older
     * one.
     */
    override fun renderServerSettings(settings: AuthServerSettings) {
        val command = RenderServerSettingsCommand(settings)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderServerSettings(settings) }
        viewCommands.afterApply(command)
    }
    inner class RenderFieldErrorCommand(@JvmField val field: FieldError) : ViewCommand<AuthLoginView>("renderFieldError", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthLoginView) { view.renderFieldError(field) } }
    override fun renderFieldError(field: FieldError) {
        val command = RenderFieldErrorCommand(field)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderFieldError(field) }
        viewCommands.afterApply(command)
    }
    inner class RenderWaitConnectCommand(@JvmField val wait: Boolean) : ViewCommand<AuthLoginView>("renderWaitConnect", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthLoginView) { view.renderWaitConnect(wait) } }
    override fun renderWaitConnect(wait: Boolean) {
        val command = RenderWaitConnectCommand(wait)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderWaitConnect(wait) }
        viewCommands.afterApply(command)
    }
    /**
     * Even without arguments the command is queued and replayed, so a reattached view clears the
     * password field again.
     */
    inner class RenderClearPasswordCommand() : ViewCommand<AuthLoginView>("renderClearPassword", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthLoginView) { view.renderClearPassword() } }
    override fun renderClearPassword() {
        val command = RenderClearPasswordCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderClearPassword() }
        viewCommands.afterApply(command)
    }
    /**
     * The Router is held until delivery; as a one-shot command it is removed afterwards, so
     * reattaching never routes twice.
     */
    inner class RouteToNextStepCommand(@JvmField val router: Router) : ViewCommand<AuthLoginView>("routeToNextStep", OneExecutionStateStrategy::class.java) { override fun apply(view: AuthLoginView) { view.routeToNextStep(router) } }
    override fun routeToNextStep(router: Router) {
        val command = RouteToNextStepCommand(router)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.routeToNextStep(router) }
        viewCommands.afterApply(command)
    }
    inner class SetStateCommand(@JvmField val state: AuthLoginState) : ViewCommand<AuthLoginView>("setState", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthLoginView) { view.setState(state) } }
    /**
     * The last state set is restored on each attach, in order with the last render calls.
     */
    override fun setState(state: AuthLoginState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }
}
