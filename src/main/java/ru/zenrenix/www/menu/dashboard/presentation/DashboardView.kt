/*
 * The Moxy view contract for the dashboard: the presenter renders the tabs, opens or closes the
 * calendar, and selects a tab by position.
 */
package ru.zenrenix.www.menu.dashboard.presentation

import moxy.MvpView
import ru.zenrenix.www.menu.dashboard.domain.DashboardState

interface DashboardView : MvpView {
    fun renderDashboard(isUsedOrderStat: Boolean)
    fun renderCalendarSelected()
    fun closeCalendar()
    fun selectTabItem(position: Int, isCalendar: Boolean)
    fun setState(state: DashboardState)
}
