/*
 * State type without fields that PaymentMethodView.setState receives.
 */
package ru.zenrenix.www.account.paymentmethod.domain

class PaymentMethodState
