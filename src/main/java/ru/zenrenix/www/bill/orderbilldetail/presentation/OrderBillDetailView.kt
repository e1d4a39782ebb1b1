/*
 * Lets a Moxy presenter fill the bill detail screen: the bill number with its LocalDateTime, the
 * rows, which rows a category enables, and error text.
 */
package ru.zenrenix.www.bill.orderbilldetail.presentation

import java.time.LocalDateTime
import moxy.MvpView
import ru.zenrenix.www.bill.orderbilldetail.domain.OrderBillDetailCategory
import ru.zenrenix.www.bill.orderbilldetail.domain.OrderBillDetailState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface OrderBillDetailView : MvpView {
    fun renderBillNumberAndDate(billNumber: Int, date: LocalDateTime)
    fun renderBillRows(list: List<BaseListItem>)
    fun renderBillEnabledRows(category: OrderBillDetailCategory)
    fun showErrorMessage(errorMessage: String)
    fun setState(state: OrderBillDetailState)
}
