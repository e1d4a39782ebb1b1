/*
 * Lets a Moxy presenter drive the SMS code screen: say the code was sent, show the entered code
 * with its expected size, the timeout, errors and the confirm button, then finish with a result.
 */
package ru.zenrenix.www.authorization.authsms.presentation

import moxy.MvpView
import ru.zenrenix.www.authorization.authsms.domain.AuthConfirmResult
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsState

interface AuthSmsView : MvpView {
    fun renderCodeWasSent(confirmMethod: AuthSmsConfirmCodeMethod)
    fun renderCode(code: String, codeSize: Int)
    fun renderAuthError(confirmationResult: AuthConfirmResult)
    fun renderCodeTimeOut(timeout: Long)
    fun renderButtonConfirm(isEnabled: Boolean)
    /**
     * Paired with unRegisterSmsReceiver, so the presenter decides when SMS listening starts and
     * when it stops.
     */
    fun registerSmsReceiver()
    fun unRegisterSmsReceiver()
    fun showMessage(messageType: AuthSmsMessageType)
    fun finishWithResult(isRecovery: Boolean, login: Int, password: String)
    fun showWrongMessage()
    fun setState(state: AuthSmsState)
}
