/*
 * An empty class that WaybillHistoryView.setState receives as the screen's state.
 */
package ru.zenrenix.www.waybill.waybillhistory.domain

class WaybillHistoryState
