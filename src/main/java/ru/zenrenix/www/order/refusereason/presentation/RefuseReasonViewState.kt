package ru.zenrenix.www.order.refusereason.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.order.refusereason.domain.RefuseReasonState
import ru.zenrenix.www.order.refusereason.presentation.adapter.RefuseReasonItem

/**
 * Each view call is recorded as a command, so a view that attaches later is brought up to date by
 * replaying the queue. Calls made while no view is attached are kept, not dropped.
 */
class `RefuseReasonView$$State` : MvpViewState<RefuseReasonView>(), RefuseReasonView {

    override fun renderList(list: List<RefuseReasonItem>) {

        val command = RenderListCommand(list)
        // The strategy updates the queue before the hasNotView check, so the command survives
        // while no view is attached.
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderList(list) }
        // This runs only once the views have received the call. For one-shot commands it removes
        // them from the queue so they are not replayed.
        this.viewCommands.afterApply(command)
    }

    override fun renderComment(isVisible: Boolean, comment: String) {

        val command = RenderCommentCommand(isVisible, comment)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderComment(isVisible, comment) }
        this.viewCommands.afterApply(command)
    }

    override fun renderButtonDone(isEnabled: Boolean) {

        val command = RenderButtonDoneCommand(isEnabled)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderButtonDone(isEnabled) }
        this.viewCommands.afterApply(command)
    }

    override fun closeWithResult(refuseReasonId: Int, refuseReasonComment: String) {

        val command = CloseWithResultCommand(refuseReasonId, refuseReasonComment)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeWithResult(refuseReasonId, refuseReasonComment) }
        this.viewCommands.afterApply(command)
    }

    override fun setState(state: RefuseReasonState) {

        val command = SetStateCommand(state)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setState(state) }
        this.viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single keeps only the newest command of this kind, so a replay shows the latest
     * list rather than every past one.
     */
    inner class RenderListCommand(
        val list: List<RefuseReasonItem>
    ) : ViewCommand<RefuseReasonView>(
        "renderList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RefuseReasonView) {
            mvpView.renderList(list)
        }
    }

    inner class RenderButtonDoneCommand(
        val isEnabled: Boolean
    ) : ViewCommand<RefuseReasonView>(
        "renderButtonDone",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RefuseReasonView) {
            mvpView.renderButtonDone(isEnabled)
        }
    }

    inner class RenderCommentCommand(
        val isVisible: Boolean,
        val comment: String
    ) : ViewCommand<RefuseReasonView>(
        "renderComment",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RefuseReasonView) {
            mvpView.renderComment(isVisible, comment)
        }
    }

    /**
     * One-shot: with no view attached, the close waits in the queue and runs once on attach. A
     * recreated view is never closed again.
     */
    inner class CloseWithResultCommand(
        val refuseReasonId: Int,
        val refuseReasonComment: String
    ) : ViewCommand<RefuseReasonView>(
        "closeWithResult",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RefuseReasonView) {
            mvpView.closeWithResult(refuseReasonId, refuseReasonComment)
        }
    }

    inner class SetStateCommand(
        val state: RefuseReasonState
    ) : ViewCommand<RefuseReasonView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RefuseReasonView) {
            mvpView.setState(state)
        }
    }
}
