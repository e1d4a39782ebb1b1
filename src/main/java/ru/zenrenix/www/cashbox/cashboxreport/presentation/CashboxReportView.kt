/*
 * Lets a Moxy presenter show Z-report entries, progress, the print button, the report text and
 * error messages on the cashbox report screen.
 */
package ru.zenrenix.www.cashbox.cashboxreport.presentation

import moxy.MvpView
import ru.zenrenix.www.cashbox.cashboxreport.domain.CashboxReportState
import ru.zenrenix.www.cashbox.cashboxreport.domain.ZReportInfo

interface CashboxReportView : MvpView {
    fun renderReport(reportInfo: List<ZReportInfo>)
    fun renderProgressBar(enabled: Boolean)
    fun renderButtonPrint(enabled: Boolean)
    fun updateReportString(reportString: String)
    fun showErrorMessage(errorMessage: String)
    fun setState(state: CashboxReportState)
}
