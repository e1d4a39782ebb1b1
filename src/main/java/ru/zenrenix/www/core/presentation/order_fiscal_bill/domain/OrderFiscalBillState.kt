/*
 * Declares no fields; OrderFiscalBillView.setState takes it as the state.
 */
package ru.zenrenix.www.core.presentation.order_fiscal_bill.domain

class OrderFiscalBillState
