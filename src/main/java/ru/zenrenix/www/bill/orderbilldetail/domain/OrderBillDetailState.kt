/*
 * State type without fields that OrderBillDetailView.setState receives.
 */
package ru.zenrenix.www.bill.orderbilldetail.domain

class OrderBillDetailState
