/*
 * Records each call the presenter makes on the filter-edit screen as a command, queues it, and
 * passes it straight on to every attached view. The queue lets a view that attaches later, for
 * instance after being recreated, receive those calls again. The content list and the screen state
 * use AddToEndSingleStrategy, so only their latest command is replayed. The dialog, item update,
 * button, save and map-picker calls use OneExecutionStateStrategy and are kept only until they
 * have run once. Every override follows the same order: queue the command, return if no view is
 * attached, forward the call, then let the strategy clean up.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.data.orderfiltersdistrs.BaseContentValueResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.domain.map.MapPoint
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.domain.OrderFiltersDistrsEditState

class `OrderFiltersDistrsEditView$$State` : MvpViewState<OrderFiltersDistrsEditView>(), OrderFiltersDistrsEditView {
    override fun renderFilterContent(items: List<OrderFilterDistrContentItemResponse>) {
        val command = RenderFilterContentCommand(items)
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept for later replay.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and afterApply is skipped, so the command
        // stays in the queue until a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderFilterContent(items) }

        // afterApply lets the strategy drop commands that have already run, which is what keeps
        // the one-shot commands below from being replayed a second time.
        viewCommands.afterApply(command)
    }

    override fun showContentValuesDialog(items: List<BaseContentValueResponse>) {
        val command = ShowContentValuesDialogCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showContentValuesDialog(items) }

        viewCommands.afterApply(command)
    }

    override fun updateContentListItem(
        items: List<OrderFilterDistrContentItemResponse>,
        position: Int?
    ) {
        // The full list and the nullable position are stored together and reach the view
        // unchanged, now or on replay.
        val command = UpdateContentListItemCommand(items, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateContentListItem(items, position) }

        viewCommands.afterApply(command)
    }

    override fun setActionButtonState(enabled: Boolean) {
        val command = SetActionButtonStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setActionButtonState(enabled) }

        viewCommands.afterApply(command)
    }

    override fun onFilterListItemSave() {
        val command = OnFilterListItemSaveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.onFilterListItemSave() }

        viewCommands.afterApply(command)
    }

    override fun showMapPicker(point: MapPoint) {
        val command = ShowMapPickerCommand(point)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMapPicker(point) }

        viewCommands.afterApply(command)
    }

    override fun setState(state: OrderFiltersDistrsEditState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class before adding this one.
     * After three calls, a newly attached view therefore receives only the third items list.
     */
    inner class RenderFilterContentCommand(val items: List<OrderFilterDistrContentItemResponse>)
        : ViewCommand<OrderFiltersDistrsEditView>("renderFilterContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.renderFilterContent(items)
        }
    }

    /**
     * If no view is attached, this command waits in the queue and is removed after its first run,
     * so a recreated view does not open the dialog again.
     */
    inner class ShowContentValuesDialogCommand(val items: List<BaseContentValueResponse>)
        : ViewCommand<OrderFiltersDistrsEditView>("showContentValuesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.showContentValuesDialog(items)
        }
    }

    inner class UpdateContentListItemCommand(val items: List<OrderFilterDistrContentItemResponse>,
                                             val position: Int?)
        : ViewCommand<OrderFiltersDistrsEditView>("updateContentListItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.updateContentListItem(items, position)
        }
    }

    /**
     * This is a one-shot command, so the enabled flag is not re-applied to a view that attaches
     * after it has already run once. Only the state below persists across reattachment.
     */
    inner class SetActionButtonStateCommand(val enabled: Boolean)
        : ViewCommand<OrderFiltersDistrsEditView>("setActionButtonState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.setActionButtonState(enabled)
        }
    }

    inner class OnFilterListItemSaveCommand
        : ViewCommand<OrderFiltersDistrsEditView>("onFilterListItemSave", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.onFilterListItemSave()
        }
    }

    inner class ShowMapPickerCommand(val point: MapPoint)
        : ViewCommand<OrderFiltersDistrsEditView>("showMapPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.showMapPicker(point)
        }
    }

    /**
     * The latest state is the only setState command kept, so any view that attaches gets the most
     * recent state and no older ones.
     */
    inner class SetStateCommand(val state : OrderFiltersDistrsEditState)
        : ViewCommand<OrderFiltersDistrsEditView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.setState(state)
        }
    }
}
