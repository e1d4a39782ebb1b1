/*
 * An empty class; InspectionHistoryView.renderList draws a list of them.
 */
package ru.zenrenix.www.waybill.inspectionhistory.presentation.adapter

class InspectionHistoryItem
