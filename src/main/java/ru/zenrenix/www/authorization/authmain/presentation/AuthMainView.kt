/*
 * Lets a Moxy presenter drive the authorization host screen: navigation and finishing, orientation
 * and theme, progress, the phone button, the fragment container, and which AuthSheet is shown.
 */
package ru.zenrenix.www.authorization.authmain.presentation

import moxy.MvpView
import ru.zenrenix.www.authorization.authmain.domain.AuthMainState
import ru.zenrenix.www.authorization.authmain.domain.AuthSheet

interface AuthMainView : MvpView {
    fun navigateToLogin()
    fun finishActivity()
    fun setPortraitOrientation()
    fun renderFirstFragment(sheet: AuthSheet, isDeepLinkMode: Boolean, isDuplicateDriverError: Boolean)
    /**
     * Takes seven positional parameters, six of them Boolean, so arguments passed in the wrong
     * order still compile. Name the arguments when you call or implement this method.
     */
    fun renderConnectToServer(successAuth: Boolean, showAuth: Boolean, showError: Boolean, isAuthBeforeStart: Boolean, useCandidate: Boolean, isDeepLinkMode: Boolean, currentSheet: AuthSheet)
    fun renderProgressBar(isVisible: Boolean)
    fun renderButtonPhone(phone: String)
    fun renderFragmentContainer(isFragmentVisible: Boolean)
    fun onChangeTheme()
    fun renderLoadingAuthSettings(isAuthMode: Boolean)
    fun onChangedCurrentSheet(sheet: AuthSheet)
    fun setState(state: AuthMainState)
}
