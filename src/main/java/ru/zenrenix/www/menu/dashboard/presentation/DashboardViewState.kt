/*
 * Records each DashboardView call as a Moxy command, so that a view that attaches later, or
 * attaches again after being recreated, has the recorded calls replayed in order. Each override
 * builds a command holding its arguments and hands it to viewCommands.beforeApply, where the
 * command's strategy queues it. It then forwards the call to every attached view and finishes with
 * afterApply. Render, tab and state commands keep only their newest copy per tag, while closing
 * the calendar is delivered once.
 */
package ru.zenrenix.www.menu.dashboard.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.menu.dashboard.domain.DashboardState

/**
 * Stands between the presenter and any number of attached DashboardView instances, which are held
 * in the inherited views collection.
 */
class `DashboardView$$State` : MvpViewState<DashboardView>(), DashboardView {

    /**
     * beforeApply comes first so the command is queued even with no view attached. Example:
     * renderDashboard(true) then renderDashboard(false) with no view leaves only the false
     * command, because AddToEndSingleStrategy removes the older command with the tag
     * "renderDashboard".
     */
    override fun renderDashboard(isUsedOrderStat: Boolean) {
        val command = RenderDashboardCommand(isUsedOrderStat)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a command that should run once stays queued until a
        // view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderDashboard(isUsedOrderStat)
        }

        viewCommands.afterApply(command)
    }

    override fun renderCalendarSelected() {
        val command = RenderCalendarSelectedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderCalendarSelected()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes the command once views received it, so a
     * recreated view does not close the calendar again.
     */
    override fun closeCalendar() {
        val command = CloseCalendarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeCalendar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Position and isCalendar travel in one command, so a later call replaces the earlier one
     * whatever its position.
     */
    override fun selectTabItem(position: Int, isCalendar: Boolean) {
        val command = SelectTabItemCommand(position, isCalendar)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.selectTabItem(position, isCalendar)
        }

        viewCommands.afterApply(command)
    }

    override fun setState(state: DashboardState) {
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
     * The tag string is the key AddToEndSingleStrategy uses to find the older command this one
     * supersedes, and apply is what replay calls on a newly attached view.
     */
    inner class RenderDashboardCommand(@JvmField val isUsedOrderStat: Boolean) :
        ViewCommand<DashboardView>("renderDashboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DashboardView) {
            view.renderDashboard(isUsedOrderStat)
        }
    }

    inner class RenderCalendarSelectedCommand :
        ViewCommand<DashboardView>("renderCalendarSelected", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DashboardView) {
            view.renderCalendarSelected()
        }
    }

    inner class CloseCalendarCommand :
        ViewCommand<DashboardView>("closeCalendar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DashboardView) {
            view.closeCalendar()
        }
    }

    inner class SelectTabItemCommand(@JvmField val position: Int, @JvmField val isCalendar: Boolean) :
        ViewCommand<DashboardView>("selectTabItem", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DashboardView) {
            view.selectTabItem(position, isCalendar)
        }
    }

    inner class SetStateCommand(@JvmField val state: DashboardState) :
        ViewCommand<DashboardView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DashboardView) {
            view.setState(state)
        }
    }
}
