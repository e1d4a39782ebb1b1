/*
 * The Moxy view contract for the driver profile screen: the presenter renders login, password
 * state, photo, info and rating, enables or hides the photo and delete controls, and asks the view
 * to exit, finish, show dialogs or send analytics events.
 */
package ru.zenrenix.www.menu.profile.presentation

import android.net.Uri
import moxy.MvpView
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.domain.usecase.driverinfo.DriverInfo
import ru.zenrenix.www.menu.profile.domain.ProfileState

interface ProfileView : MvpView {
    fun applyExitAccount()
    fun renderDeleteAccountButton(isVisible: Boolean)
    fun renderLogin(login: String)
    fun renderPassword(isEmptyPassword: Boolean)
    fun finishActivity()
    fun showOnOrderMessage()
    /**
     * The Uri is nullable, so the view must also handle a driver with no photo.
     */
    fun renderDriverPhoto(photo: Uri?)
    fun renderDriverPhotoOnSending(isSending: Boolean)
    fun renderDriverInfo(driverInfo: DriverInfo)
    fun renderDriverRating(rating: Float)
    fun renderDriverChangePhoto(canChange: Boolean)
    fun renderDriverPhotoItem(canSee: Boolean)
    fun renderVerifiedDriverPhoto(isVisible: Boolean)
    fun renderDriverPhotoEnable(isEnabled: Boolean)
    fun showLoginDialog(login: String)
    fun sendStatEvent(eventModel: EventModel)
    fun setState(state: ProfileState)
}
