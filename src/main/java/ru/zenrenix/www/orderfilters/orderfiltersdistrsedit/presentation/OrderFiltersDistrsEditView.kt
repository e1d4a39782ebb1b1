/*
 * Sets the contract for editing a Distrs order filter. renderFilterContent draws the filter's
 * content items, and showContentValuesDialog offers values for one item. updateContentListItem
 * redraws the list with a nullable position. setActionButtonState enables or disables the action
 * button, onFilterListItemSave reports a saved item, and showMapPicker opens a map at a MapPoint.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.presentation

import moxy.MvpView
import ru.zenrenix.www.core.data.orderfiltersdistrs.BaseContentValueResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.domain.map.MapPoint
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.domain.OrderFiltersDistrsEditState

interface OrderFiltersDistrsEditView : MvpView {
    fun renderFilterContent(items: List<OrderFilterDistrContentItemResponse>)
    fun showContentValuesDialog(items: List<BaseContentValueResponse>)
    fun updateContentListItem(items: List<OrderFilterDistrContentItemResponse>, position: Int?)
    fun setActionButtonState(enabled: Boolean)
    fun onFilterListItemSave()
    fun showMapPicker(point: MapPoint)
    fun setState(state: OrderFiltersDistrsEditState)
}
