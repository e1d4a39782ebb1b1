/*
 * Sets the contract for a waybill's inspection history. The title combines the waybill number with
 * its WaybillInspectionType. The list, a progress flag and a message of
 * InspectionHistoryMessageType cover the loaded, loading and message cases.
 */
package ru.zenrenix.www.waybill.inspectionhistory.presentation

import moxy.MvpView
import ru.zenrenix.www.core.domain.usecase.waybill.WaybillInspectionType
import ru.zenrenix.www.waybill.inspectionhistory.domain.InspectionHistoryState
import ru.zenrenix.www.waybill.inspectionhistory.presentation.adapter.InspectionHistoryItem

interface InspectionHistoryView : MvpView {
    fun renderTitle(waybillNumber: String, type: WaybillInspectionType)
    fun renderList(list: List<InspectionHistoryItem>)
    fun renderProgress(isVisible: Boolean)
    fun renderMessage(type: InspectionHistoryMessageType)
    fun setState(state: InspectionHistoryState)
}
