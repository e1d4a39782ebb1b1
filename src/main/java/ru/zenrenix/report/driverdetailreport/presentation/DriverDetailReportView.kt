/*
 * Lists what a Moxy presenter can make the driver detail report screen do: show progress, the
 * parameter list and messages, enable printing, and hand the report out either as clipboard text
 * or as PrintLine rows for the printer.
 */
package ru.zenrenix.report.driverdetailreport.presentation

import moxy.MvpView
import ru.zenrenix.report.driverdetailreport.domain.DriverDetailReportState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.printer.PrintLine

interface DriverDetailReportView : MvpView {
    fun renderProgress(isVisible: Boolean)
    fun renderReportParams(list: List<BaseListItem>)
    fun renderMessage(message: DriverDetailReportMessage)
    fun renderButtonPrint(isEnabled: Boolean)
    fun copyReportToClipboard(text: String)
    fun printReport(printLines: List<PrintLine>)
    fun setState(state: DriverDetailReportState)
}
