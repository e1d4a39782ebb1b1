/*
 * The Moxy view contract for the location permission step; its only render call decides whether
 * the next button shows.
 */
package ru.zenrenix.www.onboard.permissionlocation.presentation

import moxy.MvpView
import ru.zenrenix.www.onboard.permissionlocation.domain.PermissionLocationState

interface PermissionLocationView : MvpView {
    fun renderButtons(isButtonNextVisible: Boolean)
    fun setState(state: PermissionLocationState)
}
