/*
 * Buffers the calls the inspection-history presenter makes on its view, so they reach every
 * attached view now and any view that attaches later. Each view method wraps its arguments in a
 * command and hands it to the queue's beforeApply. If a view is attached, it forwards the call to
 * each attached view and then calls afterApply. All five commands use AddToEndSingleStrategy, so
 * the queue keeps only the latest command for each tag. A view that attaches receives the last
 * title, list, progress flag, message and state, in the order they were last called.
 */
package ru.zenrenix.www.waybill.inspectionhistory.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.zenrenix.www.core.domain.usecase.waybill.WaybillInspectionType
import ru.zenrenix.www.waybill.inspectionhistory.domain.InspectionHistoryState
import ru.zenrenix.www.waybill.inspectionhistory.presentation.adapter.InspectionHistoryItem

class `InspectionHistoryView$$State` : MvpViewState<InspectionHistoryView>(), InspectionHistoryView {

    override fun renderTitle(waybillNumber: String, type: WaybillInspectionType) {
        val command = RenderTitleCommand(
            waybillNumber,
            type
        )
        // The command is queued before the view check, so the call is kept even when no view is
        // attached. AddToEndSingleStrategy first drops any earlier renderTitle command.
        viewCommands.beforeApply(command)

        // With no view attached, the command just waits in the queue to be replayed on attach, and
        // afterApply is skipped.
        if (hasNotView()) return

        views.forEach { view ->
            view.renderTitle(
                waybillNumber,
                type
            )
        }
        // Under AddToEndSingleStrategy, afterApply leaves the command queued, so it is replayed to
        // views that attach later.
        viewCommands.afterApply(command)
    }

    override fun renderList(list: List<InspectionHistoryItem>) {
        val command =
            RenderListCommand(
                list
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.renderList(list) }
        viewCommands.afterApply(command)
    }

    override fun renderProgress(isVisible: Boolean) {
        val command =
            RenderProgressCommand(
                isVisible
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.renderProgress(isVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * Example: renderMessage(A) followed by renderMessage(B) leaves only B queued, so a view that
     * attaches later shows B once and never A.
     */
    override fun renderMessage(type: InspectionHistoryMessageType) {
        val command =
            RenderMessageCommand(
                type
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.renderMessage(type) }
        viewCommands.afterApply(command)
    }

    override fun setState(state: InspectionHistoryState) {
        val command = SetStateCommand(
            state
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setState(state) }
        viewCommands.afterApply(command)
    }


    /**
     * Replay form of renderTitle. The tag "renderTitle" is what AddToEndSingleStrategy matches so
     * that only one title command is kept.
     */
    inner class RenderTitleCommand(
        val waybillNumber: String,
        val waybillInspectionType: WaybillInspectionType
    ) : ViewCommand<InspectionHistoryView>(
        "renderTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: InspectionHistoryView) {
            view.renderTitle(
                waybillNumber,
                waybillInspectionType
            )
        }
    }

    inner class RenderListCommand(val list: List<InspectionHistoryItem>) :
        ViewCommand<InspectionHistoryView>(
            "renderList", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: InspectionHistoryView) {
            view.renderList(list)
        }
    }

    inner class RenderProgressCommand(val isVisible: Boolean) :
        ViewCommand<InspectionHistoryView>(
            "renderProgress", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: InspectionHistoryView) {
            view.renderProgress(isVisible)
        }
    }

    inner class RenderMessageCommand(val messageType: InspectionHistoryMessageType) :
        ViewCommand<InspectionHistoryView>(
            "renderMessage", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: InspectionHistoryView) {
            view.renderMessage(messageType)
        }
    }

    inner class SetStateCommand(val state: InspectionHistoryState) :
        ViewCommand<InspectionHistoryView>(
            "setState", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: InspectionHistoryView) {
            view.setState(state)
        }
    }
}
