/*
 * State type without fields that MainCashboxView.setState receives.
 */
package ru.zenrenix.www.cashbox.maincashbox.domain

class MainCashboxState
