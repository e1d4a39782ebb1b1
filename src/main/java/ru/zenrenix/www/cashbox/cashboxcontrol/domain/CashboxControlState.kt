/*
 * State type without fields that CashboxControlView.setState receives.
 */
package ru.zenrenix.www.cashbox.cashboxcontrol.domain

class CashboxControlState
