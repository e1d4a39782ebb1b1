/*
 * Lets a Moxy presenter render the reports list and open one report's detail screen by its id and
 * name.
 */
package ru.zenrenix.report.driverreports.presentation

import moxy.MvpView
import ru.zenrenix.report.driverreports.domain.DriverReportsState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface DriverReportsView : MvpView {
    fun renderList(list: List<BaseListItem>)
    fun showDriverDetailReport(reportId: Int, reportName: String)
    fun setState(state: DriverReportsState)
}
