/*
 * Lets a Moxy presenter drive the login screen: fill in login data and server settings, mark field
 * errors, show waiting and the auth result, clear the password field, and move to the next step
 * through a Router.
 */
package ru.zenrenix.www.authorization.authlogin.presentation

import moxy.MvpView
import ru.zenrenix.www.authorization.authlogin.domain.AuthLogin
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginState
import ru.zenrenix.www.authorization.authlogin.domain.FieldError
import ru.zenrenix.www.authorization.authlogin.domain.Router
import ru.zenrenix.www.core.domain.authorization.AuthServerSettings

interface AuthLoginView : MvpView {
    fun renderData(login: AuthLogin)
    fun renderResultAuth(result: Boolean)
    fun renderServerSettings(settings: AuthServerSettings)
    fun renderFieldError(field: FieldError)
    fun renderWaitConnect(wait: Boolean)
    fun renderClearPassword()
    fun routeToNextStep(router: Router)
    fun setState(state: AuthLoginState)
}
