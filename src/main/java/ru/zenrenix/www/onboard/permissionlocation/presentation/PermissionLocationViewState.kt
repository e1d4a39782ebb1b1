/*
 * Stores and forwards the calls of the location permission screen. Each call becomes a command
 * kept by viewCommands, is applied at once to every attached view, and is replayed to a view that
 * attaches later. Both commands keep only their newest copy, so a returning view gets the last
 * button visibility and the last state, not every change.
 */
package ru.zenrenix.www.onboard.permissionlocation.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.zenrenix.www.onboard.permissionlocation.domain.PermissionLocationState

class `PermissionLocationView$$State` : MvpViewState<PermissionLocationView>(), PermissionLocationView {

    override fun renderButtons(isButtonNextVisible: Boolean) {
        val command = RenderButtonsCommand(isButtonNextVisible)
        viewCommands.beforeApply(command)
        // With no view attached, the command is only stored, not lost; it reaches the next view
        // when replayed.
        if (hasNotView()) return
        views.forEach { it.renderButtons(isButtonNextVisible) }
        viewCommands.afterApply(command)
    }

    inner class RenderButtonsCommand(val isButtonNextVisible: Boolean) :
        ViewCommand<PermissionLocationView>("renderButtons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PermissionLocationView) {
            view.renderButtons(isButtonNextVisible)
        }
    }

    override fun setState(state: PermissionLocationState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    inner class SetStateCommand(val state: PermissionLocationState) :
        ViewCommand<PermissionLocationView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PermissionLocationView) {
            view.setState(state)
        }
    }
}
