/*
 * State type without fields that CashboxChangeView.setState receives.
 */
package ru.zenrenix.www.cashbox.cashboxchange.domain

class CashboxChangeState
