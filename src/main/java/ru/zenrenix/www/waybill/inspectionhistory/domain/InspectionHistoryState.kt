/*
 * An empty class that InspectionHistoryView.setState receives as the screen's state.
 */
package ru.zenrenix.www.waybill.inspectionhistory.domain

class InspectionHistoryState
