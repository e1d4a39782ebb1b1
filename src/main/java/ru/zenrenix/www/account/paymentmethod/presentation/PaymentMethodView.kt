/*
 * Lets a Moxy presenter drive the payment method screen: whether an account exists, its
 * description and details, the dialogs for editing the phone and removing the account, and text
 * messages. The progress dialog is opened and closed by a separate pair of calls.
 */
package ru.zenrenix.www.account.paymentmethod.presentation

import moxy.MvpView
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodAccount
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodState

interface PaymentMethodView : MvpView {
    fun renderPaymentMethodAccount(isAccountPresent: Boolean)
    fun renderPaymentMethodDescription(isVisible: Boolean)
    fun renderPaymentMethod(isVisible: Boolean, account: PaymentMethodAccount)
    fun showEditPhoneDialog()
    fun showRemoveAccountDialog()
    fun showProgressDialog()
    fun hideProgressDialog()
    fun showMessage(message: String)
    fun setState(state: PaymentMethodState)
}
