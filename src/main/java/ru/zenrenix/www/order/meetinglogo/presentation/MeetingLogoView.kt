/*
 * Sets the contract for the meeting-logo screen. The logo arrives as raw bytes and its attribute
 * separately. A dialog offers to open the gallery at a content Uri, and a message reports whether
 * saving the logo worked.
 */
package ru.zenrenix.www.order.meetinglogo.presentation

import android.net.Uri
import moxy.MvpView
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoState

interface MeetingLogoView : MvpView {
    fun renderLogo(logo: ByteArray)
    fun renderAttribute(meetingAttribute: Attribute)
    fun showDialogOpenGallery()
    fun showGallery(contentUri: Uri)
    fun showSaveLogoMessage(isSaveSuccess: Boolean)
    fun setState(state: MeetingLogoState)
}
