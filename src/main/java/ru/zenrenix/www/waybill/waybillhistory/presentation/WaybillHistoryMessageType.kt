/*
 * An empty class that WaybillHistoryView.renderMessage receives as the message kind.
 */
package ru.zenrenix.www.waybill.waybillhistory.presentation

class WaybillHistoryMessageType
