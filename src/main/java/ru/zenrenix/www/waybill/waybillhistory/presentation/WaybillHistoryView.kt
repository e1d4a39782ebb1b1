/*
 * Sets the contract for waybill history by date. The chosen LocalDate is shown, and the date
 * picker opens on a given one. Items come as a list, with progress and a typed message as the
 * other outcomes. From an item, the view opens its inspection history by waybill id and inspection
 * type, or its file by Uri. sendStatEvent hands an EventModel on for sending.
 */
package ru.zenrenix.www.waybill.waybillhistory.presentation

import android.net.Uri
import java.time.LocalDate
import moxy.MvpView
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.domain.usecase.waybill.WaybillInspectionType
import ru.zenrenix.www.waybill.waybillhistory.domain.WaybillHistoryState
import ru.zenrenix.www.waybill.waybillhistory.presentation.adapter.WaybillHistoryItem

interface WaybillHistoryView : MvpView {
    fun renderDate(date: LocalDate)
    fun showDatePickerDialog(date: LocalDate)
    fun renderList(list: List<WaybillHistoryItem>)
    fun renderProgress(isVisible: Boolean)
    fun renderMessage(type: WaybillHistoryMessageType)
    fun showWaybillInspectionHistory(waybillId: Int, type: WaybillInspectionType)
    fun showWaybillFile(uri: Uri)
    fun sendStatEvent(eventModel: EventModel)
    fun setState(state: WaybillHistoryState)
}
