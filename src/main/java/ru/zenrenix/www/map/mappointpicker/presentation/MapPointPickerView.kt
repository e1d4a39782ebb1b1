/*
 * The Moxy view contract for choosing a point on a map: the presenter moves the map centre,
 * renders the address and its suggestions, enables the done button, reports failures, and returns
 * the chosen MapPoint through closeWithResult.
 */
package ru.zenrenix.www.map.mappointpicker.presentation

import moxy.MvpView
import ru.zenrenix.www.core.domain.map.MapPoint
import ru.zenrenix.www.map.mappointpicker.domain.MapPointPickerState
import ru.zenrenix.www.map.mappointpicker.presentation.adapter.MapPointPickerItem

interface MapPointPickerView : MvpView {
    fun setMapCenter(mapPoint: MapPoint)
    fun renderBottomSheetState(isCollapse: Boolean)
    fun renderAddress(address: String)
    fun renderAddressList(list: List<MapPointPickerItem>)
    fun renderAddressEnabled(isEnabled: Boolean)
    fun renderButtonDone(isEnabled: Boolean, isInProgress: Boolean)
    fun showMessageNoMyLocation()
    fun showMessageGetAddressFailed()
    fun closeKeyboard()
    fun closeWithResult(mapPoint: MapPoint)
    fun setState(state: MapPointPickerState)
}
