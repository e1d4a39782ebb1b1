/*
 * Relays the connection-settings presenter's calls to any attached AuthSettingsView through Moxy's
 * command queue. Each view method wraps its arguments in a matching ViewCommand and hands it to
 * beforeApply. If any view is attached, it then calls that method on each one and finishes with
 * afterApply. Every command here uses AddToEndSingleStrategy, so the queue keeps only the latest
 * command of each kind. Moxy replays that queue to a view when it attaches, so a recreated screen
 * gets back the last value passed to each method.
 */
package ru.zenrenix.www.authorization.authconnectsettings.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.zenrenix.www.authorization.authconnectsettings.domain.AuthSettingsState
import ru.zenrenix.www.authorization.authconnectsettings.domain.ConnectResult
import ru.zenrenix.www.authorization.authconnectsettings.domain.ConnectSetting
import ru.zenrenix.www.authorization.authconnectsettings.domain.FieldError

class `AuthSettingsView$$State` : MvpViewState<AuthSettingsView>(), AuthSettingsView {
    /**
     * The setting is kept in a field so that a view attaching later receives the same value
     * through apply when the queue is replayed.
     */
    inner class RenderDataCommand(@JvmField val data: ConnectSetting) : ViewCommand<AuthSettingsView>("renderData", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthSettingsView) { view.renderData(data) } }
    override fun renderData(setting: ConnectSetting) {
        val command = RenderDataCommand(setting)
        // Queuing happens before the view check, so the command is stored even while no view is
        // attached, and it replaces any earlier RenderDataCommand.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, and the queued command reaches the next
        // view that attaches.
        if (hasNotView()) return

        views.forEach { it.renderData(setting) }
        // For AddToEndSingleStrategy the command stays queued after delivery, so every later
        // attach replays it.
        viewCommands.afterApply(command)
    }
    inner class RenderFieldErrorCommand(@JvmField val field: FieldError) : ViewCommand<AuthSettingsView>("renderFieldError", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthSettingsView) { view.renderFieldError(field) } }
    override fun renderFieldError(field: FieldError) {
        val command = RenderFieldErrorCommand(field)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderFieldError(field) }
        viewCommands.afterApply(command)
    }
    inner class RenderResultConnectCommand(@JvmField val result: ConnectResult) : ViewCommand<AuthSettingsView>("renderResultConnect", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthSettingsView) { view.renderResultConnect(result) } }
    override fun renderResultConnect(result: ConnectResult) {
        val command = RenderResultConnectCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderResultConnect(result) }
        viewCommands.afterApply(command)
    }
    inner class RenderWaitConnectCommand(@JvmField val wait: Boolean) : ViewCommand<AuthSettingsView>("renderWaitConnect", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthSettingsView) { view.renderWaitConnect(wait) } }
    /**
     * Replay follows the order of the most recent calls. For example, renderWaitConnect(true),
     * then renderResultConnect(r), then renderWaitConnect(false) leaves the result first and
     * wait=false last, so a reattached view ends with waiting switched off.
     */
    override fun renderWaitConnect(wait: Boolean) {
        val command = RenderWaitConnectCommand(wait)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderWaitConnect(wait) }
        viewCommands.afterApply(command)
    }
    inner class RenderPortCommand(@JvmField val isVisible: Boolean) : ViewCommand<AuthSettingsView>("renderPort", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthSettingsView) { view.renderPort(isVisible) } }
    override fun renderPort(isVisible: Boolean) {
        val command = RenderPortCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderPort(isVisible) }
        viewCommands.afterApply(command)
    }
    inner class SetStateCommand(@JvmField val state: AuthSettingsState) : ViewCommand<AuthSettingsView>("setState", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthSettingsView) { view.setState(state) } }
    /**
     * The state is replayed in the same way as the render calls, in the order in which each was
     * last called.
     */
    override fun setState(state: AuthSettingsState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }
}
