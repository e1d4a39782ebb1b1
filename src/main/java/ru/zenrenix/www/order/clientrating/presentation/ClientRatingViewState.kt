/*
 * Passes the presenter's calls on to its attached ClientRatingView instances. Each call becomes a
 * command that is recorded in viewCommands, applied to every attached view, then finalised. A view
 * that attaches later is brought up to date by replaying the recorded commands.
 */
package ru.zenrenix.www.order.clientrating.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.order.clientrating.domain.ClientRatingState

class `ClientRatingView$$State` : MvpViewState<ClientRatingView>(), ClientRatingView {

    override fun renderButtonDone(isEnabled: Boolean) {
        val command = RenderButtonDoneCommand(isEnabled)
        // The command is recorded before the view check, so it is kept and replayed even when no
        // view is attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderButtonDone(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    override fun closeWithResult() {
        val command = CloseWithResultCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.closeWithResult()
        }

        viewCommands.afterApply(command)
    }

    override fun setState(state: ClientRatingState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this type, so a view that reattaches
     * gets only the last enabled flag.
     */
    inner class RenderButtonDoneCommand(@JvmField val isEnabled: Boolean) : ViewCommand<ClientRatingView>(
            "renderButtonDone",
            AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ClientRatingView) {
            mvpView.renderButtonDone(isEnabled)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command once it has been applied, so a view that
     * reattaches is not closed again.
     */
    inner class CloseWithResultCommand : ViewCommand<ClientRatingView>(
            "closeWithResult",
            OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ClientRatingView) {
            mvpView.closeWithResult()
        }
    }

    inner class SetStateCommand(@JvmField val state: ClientRatingState) : ViewCommand<ClientRatingView>(
            "setState",
            AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ClientRatingView) {
            mvpView.setState(state)
        }
    }
}
