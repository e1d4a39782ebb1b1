/*
 * Queues each MapPointPickerView call as a Moxy command and also calls it directly on every
 * attached view. Each method follows the same sequence: build the command, beforeApply, return if
 * no view is attached, call the views, afterApply. Map center, bottom-sheet state, address list,
 * address-enabled flag, done button and state use AddToEndSingleStrategy, so the queue keeps only
 * the latest of each for replay. The address text, the two messages, keyboard closing and the
 * close result use OneExecutionStateStrategy, so each runs once and is then dropped from the
 * queue.
 */
package ru.zenrenix.www.map.mappointpicker.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.domain.map.MapPoint
import ru.zenrenix.www.map.mappointpicker.domain.MapPointPickerState
import ru.zenrenix.www.map.mappointpicker.presentation.adapter.MapPointPickerItem

class `MapPointPickerView$$State` : MvpViewState<MapPointPickerView>(), MapPointPickerView {
    /**
     * Stores the point so a view that attaches later can be re-centred on it.
     */
    inner class SetMapCenterCommand(val mapPoint: MapPoint) : ViewCommand<MapPointPickerView>(
        "setMapCenter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.setMapCenter(mapPoint)
        }
    }

    override fun setMapCenter(mapPoint: MapPoint) {
        val command = SetMapCenterCommand(mapPoint)
        // Queued before the view check, replacing any earlier queued center, so a re-attached view
        // jumps straight to the newest point.
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.setMapCenter(mapPoint)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * The view receives only the newest collapse flag after it attaches.
     */
    inner class RenderBottomSheetStateCommand(val isCollapse: Boolean) : ViewCommand<MapPointPickerView>(
        "renderBottomSheetState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.renderBottomSheetState(isCollapse)
        }
    }

    override fun renderBottomSheetState(isCollapse: Boolean) {
        val command = RenderBottomSheetStateCommand(isCollapse)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.renderBottomSheetState(isCollapse)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * One-shot strategy: the address text is pushed into the view once and is not restored on
     * later re-attaches.
     */
    inner class RenderAddressCommand(val address: String) : ViewCommand<MapPointPickerView>(
        "renderAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.renderAddress(address)
        }
    }

    override fun renderAddress(address: String) {
        val command = RenderAddressCommand(address)
        // When no view is attached the early return leaves the command queued, so the address
        // still reaches the next view that attaches.
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.renderAddress(address)
        }

        this.viewCommands.afterApply(command)
    }

    inner class RenderAddressListCommand(val list: List<MapPointPickerItem>) :
        ViewCommand<MapPointPickerView>(
            "renderAddressList", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MapPointPickerView) {
            view.renderAddressList(list)
        }
    }

    override fun renderAddressList(list: List<MapPointPickerItem>) {
        // Any older list still in the queue is replaced by this one before the view check.
        val command = RenderAddressListCommand(list)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.renderAddressList(list)
        }

        this.viewCommands.afterApply(command)
    }

    inner class RenderAddressEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<MapPointPickerView>("renderAddressEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.renderAddressEnabled(isEnabled)
        }
    }

    override fun renderAddressEnabled(isEnabled: Boolean) {
        val command = RenderAddressEnabledCommand(isEnabled)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.renderAddressEnabled(isEnabled)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Both flags are kept together, so a replay restores the button's enabled and progress
     * appearance at the same moment.
     */
    inner class RenderButtonDoneCommand(val isEnabled: Boolean, val isInProgress: Boolean) : ViewCommand<MapPointPickerView>(
        "renderButtonDone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.renderButtonDone(isEnabled, isInProgress)
        }
    }

    override fun renderButtonDone(isEnabled: Boolean, isInProgress: Boolean) {
        val command = RenderButtonDoneCommand(isEnabled, isInProgress)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.renderButtonDone(isEnabled, isInProgress)
        }

        this.viewCommands.afterApply(command)
    }

    inner class ShowMessageNoMyLocationCommand : ViewCommand<MapPointPickerView>(
        "showMessageNoMyLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.showMessageNoMyLocation()
        }
    }

    override fun showMessageNoMyLocation() {
        val command = ShowMessageNoMyLocationCommand()
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.showMessageNoMyLocation()
        }

        this.viewCommands.afterApply(command)
    }

    inner class ShowMessageGetAddressFailedCommand : ViewCommand<MapPointPickerView>(
        "showMessageGetAddressFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.showMessageGetAddressFailed()
        }
    }

    override fun showMessageGetAddressFailed() {
        val command = ShowMessageGetAddressFailedCommand()
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.showMessageGetAddressFailed()
        }

        this.viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand : ViewCommand<MapPointPickerView>(
        "closeKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.closeKeyboard()
        }

        this.viewCommands.afterApply(command)
    }

    inner class CloseWithResultCommand(val mapPoint: MapPoint) : ViewCommand<MapPointPickerView>(
        "closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.closeWithResult(mapPoint)
        }
    }

    /**
     * afterApply removes the command once it has run on the attached views, so the result is
     * delivered only once.
     */
    override fun closeWithResult(mapPoint: MapPoint) {
        val command = CloseWithResultCommand(mapPoint)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.closeWithResult(mapPoint)
        }

        this.viewCommands.afterApply(command)
    }

    inner class SetStateCommand(val state: MapPointPickerState) :
        ViewCommand<MapPointPickerView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MapPointPickerView) {
            view.setState(state)
        }
    }

    override fun setState(state: MapPointPickerState) {
        val command = SetStateCommand(state)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.setState(state)
        }

        // Leaves the state in the queue under AddToEndSingleStrategy, so later attaches still
        // receive it.
        this.viewCommands.afterApply(command)
    }
}
