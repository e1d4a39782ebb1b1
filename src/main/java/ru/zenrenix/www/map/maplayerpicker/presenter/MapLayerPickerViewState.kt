/*
 * Queues MapLayerPickerView calls as Moxy commands and forwards each one straight to the attached
 * views, following a fixed order: beforeApply, the no-view check, the view calls, then afterApply.
 * The layer list and the state use AddToEndSingleStrategy, so only their latest values stay queued
 * for replay. The theme picker and the close result use OneExecutionStateStrategy, so each of
 * those is delivered once and then dropped.
 */
package ru.zenrenix.www.map.maplayerpicker.presenter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.domain.map.MapTheme
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.map.maplayerpicker.domain.MapLayerPickerState

class `MapLayerPickerView$$State` : MvpViewState<MapLayerPickerView>(), MapLayerPickerView {
    /**
     * Keeps the list so a view that attaches later is shown the most recent layers.
     */
    inner class RenderLayerListCommand(val list: List<BaseListItem>) :
        ViewCommand<MapLayerPickerView>(
            "renderLayerList", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MapLayerPickerView) {
            view.renderLayerList(list)
        }
    }

    override fun renderLayerList(list: List<BaseListItem>) {
        val command = RenderLayerListCommand(list)
        // Queued before the view check, so it is replayed on attach. An earlier list still in the
        // queue is removed, so the view never renders an outdated list first.
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.renderLayerList(list)
        }

        this.viewCommands.afterApply(command)
    }

    inner class ShowMapThemePickerCommand(val mapThemes: List<MapTheme>, val currentMapTheme: MapTheme) :
        ViewCommand<MapLayerPickerView>("showMapThemePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapLayerPickerView) {
            view.showMapThemePicker(mapThemes, currentMapTheme)
        }
    }

    override fun showMapThemePicker(mapThemes: List<MapTheme>, currentMapTheme: MapTheme) {
        val command = ShowMapThemePickerCommand(mapThemes, currentMapTheme)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.showMapThemePicker(mapThemes, currentMapTheme)
        }

        this.viewCommands.afterApply(command)
    }

    inner class CloseWithResultCommand(val mapTheme: MapTheme, val checkedLayerIds: Set<Long>) :
        ViewCommand<MapLayerPickerView>("closeWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapLayerPickerView) {
            view.closeWithResult(mapTheme, checkedLayerIds)
        }
    }

    override fun closeWithResult(mapTheme: MapTheme, checkedLayerIds: Set<Long>) {
        val command = CloseWithResultCommand(mapTheme, checkedLayerIds)
        // If no view is attached, the early return skips afterApply, so the close request stays
        // queued and runs on the next attach.
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.closeWithResult(mapTheme, checkedLayerIds)
        }

        // For this one-shot command, afterApply removes it from the queue, so the result is
        // delivered only once.
        this.viewCommands.afterApply(command)
    }

    inner class SetStateCommand(val state: MapLayerPickerState) : ViewCommand<MapLayerPickerView>(
        "setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MapLayerPickerView) {
            view.setState(state)
        }
    }

    override fun setState(state: MapLayerPickerState) {
        val command = SetStateCommand(state)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        this.views.forEach {
            it.setState(state)
        }

        this.viewCommands.afterApply(command)
    }
}
