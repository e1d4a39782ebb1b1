/*
 * The Moxy view contract for the fiscal bill screen: the presenter sets state and toggles the
 * print button and the progress bar.
 */
package ru.zenrenix.www.core.presentation.order_fiscal_bill.presentation

import moxy.MvpView
import ru.zenrenix.www.core.presentation.order_fiscal_bill.domain.OrderFiscalBillState

interface OrderFiscalBillView : MvpView {
    fun setState(state: OrderFiscalBillState)
    fun renderButtonPrintEnabled(enabled: Boolean, useManualCashboxControl: Boolean)
    fun renderProgressBar(isGone: Boolean)
}
