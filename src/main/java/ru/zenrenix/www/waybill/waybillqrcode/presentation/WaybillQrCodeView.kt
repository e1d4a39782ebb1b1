/*
 * Sets the contract for the waybill QR code. The same WaybillLoadingStatus drives both the code
 * image and the load text, and a separate flag drives progress.
 */
package ru.zenrenix.www.waybill.waybillqrcode.presentation

import moxy.MvpView
import ru.zenrenix.www.waybill.waybillqrcode.domain.WaybillLoadingStatus
import ru.zenrenix.www.waybill.waybillqrcode.domain.WaybillQrCodeState

interface WaybillQrCodeView : MvpView {
    fun renderQrcode(status: WaybillLoadingStatus)
    fun renderLoadText(status: WaybillLoadingStatus)
    fun renderProgress(isInProgress: Boolean)
    fun setState(state: WaybillQrCodeState)
}
