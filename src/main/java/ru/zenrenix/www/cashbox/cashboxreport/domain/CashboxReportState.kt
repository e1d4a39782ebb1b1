/*
 * State type without fields that CashboxReportView.setState receives.
 */
package ru.zenrenix.www.cashbox.cashboxreport.domain

class CashboxReportState
