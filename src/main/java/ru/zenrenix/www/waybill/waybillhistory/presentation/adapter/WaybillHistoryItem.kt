/*
 * An empty class; WaybillHistoryView.renderList draws a list of them.
 */
package ru.zenrenix.www.waybill.waybillhistory.presentation.adapter

class WaybillHistoryItem
