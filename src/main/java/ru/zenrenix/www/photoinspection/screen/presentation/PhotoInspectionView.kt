/*
 * Sets the contract for the photo inspection screen. The presenter draws the photo list, asks for
 * camera permission through a dialog, or opens the camera to write to the given Uri. It toggles
 * the send button and a progress bar, and finishes the screen.
 */
package ru.zenrenix.www.photoinspection.screen.presentation

import android.net.Uri
import moxy.MvpView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.photoinspection.screen.domain.PhotoInspectionState

interface PhotoInspectionView : MvpView {
    fun renderList(list: List<BaseListItem>)
    fun showCameraPermissionsDialog()
    fun showCamera(cameraUri: Uri)
    fun renderSendButtonEnabled(isEnabled: Boolean)
    fun renderProgressBar(isVisible: Boolean)
    fun finish()
    fun setState(state: PhotoInspectionState)
}
