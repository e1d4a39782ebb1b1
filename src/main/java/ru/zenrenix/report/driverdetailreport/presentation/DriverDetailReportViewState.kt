/*
 * Records every call the presenter makes on the detail report view as a Moxy view command and
 * replays it on each attached view. Each public method follows the same order: it builds a
 * command, passes it to beforeApply so the queue stores it under its strategy, returns early if no
 * view is attached, calls every view, then calls afterApply. Progress, parameters, messages,
 * print-button state and the report state use AddToEndSingleStrategy, so a view that attaches
 * later gets only the latest value of each. Copying to the clipboard and printing use
 * OneExecutionStateStrategy, so each runs once.
 */
package ru.zenrenix.report.driverdetailreport.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.report.driverdetailreport.domain.DriverDetailReportState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.printer.PrintLine

class `DriverDetailReportView$$State` : MvpViewState<DriverDetailReportView>(), DriverDetailReportView {
    override fun renderProgress(isVisible: Boolean) {
        val command = RenderProgressCommand(isVisible)
        // beforeApply must run before the hasNotView check: with no view attached, the command
        // stays queued and is replayed when a view attaches, so moving it below the return would
        // lose calls made while detached.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderProgress(isVisible)
        }

        // afterApply lets the strategy act once the views have run the command; the one-shot
        // strategy uses it to drop the command.
        viewCommands.afterApply(command)
    }

    override fun renderReportParams(list: List<BaseListItem>) {
        val command = RenderReportParamsCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderReportParams(list)
        }

        viewCommands.afterApply(command)
    }

    override fun renderMessage(message: DriverDetailReportMessage) {
        val command = RenderMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun renderButtonPrint(isEnabled: Boolean) {
        val command = RenderButtonPrintCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderButtonPrint(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    override fun copyReportToClipboard(text: String) {
        val command = CopyReportToClipboardCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.copyReportToClipboard(text)
        }

        viewCommands.afterApply(command)
    }

    override fun printReport(printLines: List<PrintLine>) {
        val command = PrintReportCommand(printLines)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.printReport(printLines)
        }

        viewCommands.afterApply(command)
    }

    override fun setState(state: DriverDetailReportState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * For AddToEndSingleStrategy, the tag "renderProgress" marks commands of one kind: an older
     * queued command with the same tag is removed before this one is added, so calls of true then
     * false leave only false to replay.
     */
    inner class RenderProgressCommand(
        val isVisible: Boolean
    ) : ViewCommand<DriverDetailReportView>(
        "renderProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DriverDetailReportView) {
            view.renderProgress(isVisible)
        }
    }

    inner class RenderReportParamsCommand(
        val list: List<BaseListItem>
    ) : ViewCommand<DriverDetailReportView>(
        "renderReportParams",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DriverDetailReportView) {
            view.renderReportParams(list)
        }
    }

    inner class RenderMessageCommand(
        val message: DriverDetailReportMessage
    ) : ViewCommand<DriverDetailReportView>(
        "renderMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DriverDetailReportView) {
            view.renderMessage(message)
        }
    }

    inner class RenderButtonPrintCommand(
        val isEnabled: Boolean
    ) : ViewCommand<DriverDetailReportView>(
        "renderButtonPrint",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DriverDetailReportView) {
            view.renderButtonPrint(isEnabled)
        }
    }

    /**
     * With OneExecutionStateStrategy the text is copied once by a view and then removed, so a view
     * that attaches again does not copy it a second time.
     */
    inner class CopyReportToClipboardCommand(
        val text: String
    ) : ViewCommand<DriverDetailReportView>(
        "copyReportToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DriverDetailReportView) {
            view.copyReportToClipboard(text)
        }
    }

    /**
     * Printing is one-shot for the same reason: a view recreated later must not print the lines
     * again.
     */
    inner class PrintReportCommand(
        val printLines: List<PrintLine>
    ) : ViewCommand<DriverDetailReportView>(
        "printReport",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DriverDetailReportView) {
            view.printReport(printLines)
        }
    }

    /**
     * Only the newest state stays queued, so a reattached view restores the latest
     * DriverDetailReportState rather than every earlier one.
     */
    inner class SetStateCommand(
        val state: DriverDetailReportState
    ) : ViewCommand<DriverDetailReportView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DriverDetailReportView) {
            view.setState(state)
        }
    }
}
