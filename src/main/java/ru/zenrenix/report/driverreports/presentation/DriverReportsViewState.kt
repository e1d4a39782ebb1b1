/*
 * Queues the presenter's calls on the driver reports list view as Moxy commands and replays them
 * on attached views. Each method follows the same order: beforeApply, a check for attached views,
 * the call on each view, then afterApply. The list and the state keep only their latest value for
 * a view that attaches later. Opening a detail report is a one-shot command, run once and then
 * dropped.
 */
package ru.zenrenix.report.driverreports.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.report.driverreports.domain.DriverReportsState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

class `DriverReportsView$$State`: MvpViewState<DriverReportsView>(),
    DriverReportsView {
    override fun renderList(list: List<BaseListItem>) {
        val command = RenderListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderList(list)
        }

        viewCommands.afterApply(command)
    }

    override fun showDriverDetailReport(reportId: Int, reportName: String) {
        val command = ShowDriverDetailReportCommand(reportId, reportName)
        // Queued first so that, with no view attached, the request to open the report waits for
        // the next view instead of being lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDriverDetailReport(reportId, reportName)
        }

        viewCommands.afterApply(command)
    }

    override fun setState(state: DriverReportsState) {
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

    inner class RenderListCommand(
        val list: List<BaseListItem>
    ) : ViewCommand<DriverReportsView>(
        "renderList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DriverReportsView) {
            view.renderList(list)
        }
    }

    /**
     * Both reportId and reportName are kept in the command so a view that attaches later receives
     * the same arguments; OneExecutionStateStrategy removes it after one run, so coming back to
     * the list does not reopen the report.
     */
    inner class ShowDriverDetailReportCommand(
        val reportId: Int,
        val reportName: String
    ) : ViewCommand<DriverReportsView>(
        "showDriverDetailReport",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DriverReportsView) {
            view.showDriverDetailReport(reportId, reportName)
        }
    }

    inner class SetStateCommand(
        val state: DriverReportsState
    ) : ViewCommand<DriverReportsView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DriverReportsView) {
            view.setState(state)
        }
    }
}
