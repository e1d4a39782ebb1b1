/*
 * Lets a Moxy presenter drive the connection settings screen: fill in a ConnectSetting, mark a
 * field error, report the connect result, show waiting while connecting, and show or hide the
 * port.
 */
package ru.zenrenix.www.authorization.authconnectsettings.presentation

import moxy.MvpView
import ru.zenrenix.www.authorization.authconnectsettings.domain.AuthSettingsState
import ru.zenrenix.www.authorization.authconnectsettings.domain.ConnectResult
import ru.zenrenix.www.authorization.authconnectsettings.domain.ConnectSetting
import ru.zenrenix.www.authorization.authconnectsettings.domain.FieldError

interface AuthSettingsView : MvpView {
    fun renderData(setting: ConnectSetting)
    fun renderFieldError(field: FieldError)
    fun renderResultConnect(result: ConnectResult)
    fun renderWaitConnect(wait: Boolean)
    fun renderPort(isVisible: Boolean)
    fun setState(state: AuthSettingsState)
}
