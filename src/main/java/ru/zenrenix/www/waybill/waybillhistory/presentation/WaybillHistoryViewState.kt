/*
 * Buffers the calls the waybill-history presenter makes on its view, forwarding each one to every
 * attached view and keeping it for views that attach later. Every method builds a command and
 * passes it to the queue's beforeApply. It returns early when no view is attached; otherwise it
 * calls each view and then afterApply. Date, list, progress, message and state commands use
 * AddToEndSingleStrategy, so only the latest of each is replayed. The date picker,
 * inspection-history, file and analytics commands use OneExecutionStateStrategy and are delivered
 * once.
 */
package ru.zenrenix.www.waybill.waybillhistory.presentation

import android.net.Uri

import java.time.LocalDate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.domain.usecase.waybill.WaybillInspectionType
import ru.zenrenix.www.waybill.waybillhistory.domain.WaybillHistoryState
import ru.zenrenix.www.waybill.waybillhistory.presentation.adapter.WaybillHistoryItem

class `WaybillHistoryView$$State` : MvpViewState<WaybillHistoryView>(), WaybillHistoryView {

    override fun renderDate(date: LocalDate) {
        val command = RenderDateCommand(date)
        // AddToEndSingleStrategy removes any earlier renderDate command before queuing this one.
        // Rendering dates 1, 2 and 3 while detached therefore replays only date 3.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.renderDate(date) }
        viewCommands.afterApply(command)
    }

    /**
     * A one-shot call: under OneExecutionStateStrategy, a dialog that has already been shown is
     * not shown again when a view re-attaches.
     */
    override fun showDatePickerDialog(date: LocalDate) {
        val command = ShowDatePickerDialogCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showDatePickerDialog(date) }
        // Under OneExecutionStateStrategy, afterApply removes the command, which is why it runs
        // only once. If the early return above fires, afterApply is never reached and the command
        // waits for the next view.
        viewCommands.afterApply(command)
    }

    override fun renderList(list: List<WaybillHistoryItem>) {
        val command = RenderListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.renderList(list) }
        viewCommands.afterApply(command)
    }

    override fun renderProgress(isVisible: Boolean) {
        val command = RenderProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.renderProgress(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun renderMessage(type: WaybillHistoryMessageType) {
        val command = RenderMessageCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.renderMessage(type) }
        viewCommands.afterApply(command)
    }

    /**
     * Two calls made while detached are both queued, because OneExecutionStateStrategy does not
     * replace earlier commands. The next view receives both, in order.
     */
    override fun showWaybillInspectionHistory(
        waybillId: Int,
        type: WaybillInspectionType
    ) {
        val command =
            ShowWaybillInspectionHistoryCommand(
                waybillId,
                type
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showWaybillInspectionHistory(
                waybillId,
                type
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showWaybillFile(uri: Uri) {
        val command = ShowWaybillFileCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showWaybillFile(uri) }
        viewCommands.afterApply(command)
    }

    /**
     * Analytics events pass through the same queue, so an event sent while detached is delivered
     * to a view later rather than dropped.
     */
    override fun sendStatEvent(eventModel: EventModel) {
        val command =
            SendStatEventCommand(eventModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.sendStatEvent(eventModel) }
        viewCommands.afterApply(command)
    }

    override fun setState(state: WaybillHistoryState) {
        val command =
            SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy compares the tag string passed to ViewCommand to find earlier
     * commands of the same kind. Each command class uses its method's name as the tag.
     */
    inner class RenderDateCommand(val date: LocalDate) : ViewCommand<WaybillHistoryView>(
        "renderDate",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: WaybillHistoryView) {
            view.renderDate(date)
        }
    }

    /**
     * This command is replayed only if it is still queued, which means it was issued while no view
     * was attached.
     */
    inner class ShowDatePickerDialogCommand(val date: LocalDate) :
        ViewCommand<WaybillHistoryView>(
            "showDatePickerDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WaybillHistoryView) {
            view.showDatePickerDialog(date)
        }
    }

    inner class RenderListCommand(val list: List<WaybillHistoryItem>) :
        ViewCommand<WaybillHistoryView>(
            "renderList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: WaybillHistoryView) {
            view.renderList(list)
        }
    }

    inner class RenderProgressCommand(val isVisible: Boolean) :
        ViewCommand<WaybillHistoryView>(
            "renderProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: WaybillHistoryView) {
            view.renderProgress(isVisible)
        }
    }

    inner class RenderMessageCommand(val messageType: WaybillHistoryMessageType) :
        ViewCommand<WaybillHistoryView>(
            "renderMessage",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: WaybillHistoryView) {
            view.renderMessage(messageType)
        }
    }

    inner class ShowWaybillInspectionHistoryCommand(
        val waybillId: Int,
        val waybillInspectionType: WaybillInspectionType
    ) : ViewCommand<WaybillHistoryView>(
        "showWaybillInspectionHistory",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WaybillHistoryView) {
            view.showWaybillInspectionHistory(waybillId, waybillInspectionType)
        }
    }

    inner class ShowWaybillFileCommand(val uri: Uri) :
        ViewCommand<WaybillHistoryView>(
            "showWaybillFile",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WaybillHistoryView) {
            view.showWaybillFile(uri)
        }
    }

    /**
     * The event is held until a view consumes it once.
     */
    inner class SendStatEventCommand(val eventModel: EventModel) :
        ViewCommand<WaybillHistoryView>(
            "sendStatEvent",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WaybillHistoryView) {
            view.sendStatEvent(eventModel)
        }
    }

    /**
     * The last state is replayed on every attach, after any other kept commands, in the order they
     * were last issued.
     */
    inner class SetStateCommand(val state: WaybillHistoryState) :
        ViewCommand<WaybillHistoryView>(
            "setState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: WaybillHistoryView) {
            view.setState(state)
        }
    }
}
