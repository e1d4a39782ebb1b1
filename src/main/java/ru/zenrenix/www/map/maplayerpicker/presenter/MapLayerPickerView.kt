/*
 * The Moxy view contract for the map layer picker: the presenter renders layers, opens theme
 * choice, and closes with a theme and the checked layer ids.
 */
package ru.zenrenix.www.map.maplayerpicker.presenter

import moxy.MvpView
import ru.zenrenix.www.core.domain.map.MapTheme
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.map.maplayerpicker.domain.MapLayerPickerState

interface MapLayerPickerView : MvpView {
    fun renderLayerList(list: List<BaseListItem>)
    fun showMapThemePicker(mapThemes: List<MapTheme>, currentMapTheme: MapTheme)
    fun closeWithResult(mapTheme: MapTheme, checkedLayerIds: Set<Long>)
    fun setState(state: MapLayerPickerState)
}
