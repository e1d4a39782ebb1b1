/*
 * Buffers the QR-code presenter's calls to its view. Each call becomes a command, is queued
 * through beforeApply, is forwarded to every attached view if there is one, and is then passed to
 * afterApply. All four commands use AddToEndSingleStrategy, so the queue holds at most one of
 * each, and an attaching view gets the latest QR code, load text, progress flag and state.
 */
package ru.zenrenix.www.waybill.waybillqrcode.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.zenrenix.www.waybill.waybillqrcode.domain.WaybillLoadingStatus
import ru.zenrenix.www.waybill.waybillqrcode.domain.WaybillQrCodeState

class `WaybillQrCodeView$$State` : MvpViewState<WaybillQrCodeView>(), WaybillQrCodeView {

    /**
     * renderQrcode and renderLoadText take the same status but carry different tags, so each keeps
     * its own latest value in the queue.
     */
    override fun renderQrcode(status: WaybillLoadingStatus) {
        val command = RenderQrcodeCommand(status)
        viewCommands.beforeApply(command)

        // The early return keeps the command queued, so it is replayed when a view attaches.
        if (hasNotView()) return

        views.forEach { view -> view.renderQrcode(status) }
        viewCommands.afterApply(command)
    }

    override fun renderLoadText(status: WaybillLoadingStatus) {
        val command = RenderLoadTextCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.renderLoadText(status) }
        viewCommands.afterApply(command)
    }

    /**
     * Example: renderProgress(true) followed by renderProgress(false) while detached leaves only
     * false queued, so an attaching view never shows stale progress.
     */
    override fun renderProgress(isInProgress: Boolean) {
        val command = RenderProgressCommand(isInProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.renderProgress(isInProgress) }
        viewCommands.afterApply(command)
    }

    override fun setState(state: WaybillQrCodeState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setState(state) }
        viewCommands.afterApply(command)
    }

    inner class RenderQrcodeCommand(val status: WaybillLoadingStatus) :
        ViewCommand<WaybillQrCodeView>(
            "renderQrcode", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: WaybillQrCodeView) {
            view.renderQrcode(status)
        }
    }

    inner class RenderLoadTextCommand(val status: WaybillLoadingStatus) :
        ViewCommand<WaybillQrCodeView>(
            "renderLoadText", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: WaybillQrCodeView) {
            view.renderLoadText(status)
        }
    }

    inner class RenderProgressCommand(val isInProgress: Boolean) :
        ViewCommand<WaybillQrCodeView>(
            "renderProgress", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: WaybillQrCodeView) {
            view.renderProgress(isInProgress)
        }
    }

    /**
     * Replays the stored state object to each view that attaches.
     */
    inner class SetStateCommand(val state: WaybillQrCodeState) :
        ViewCommand<WaybillQrCodeView>(
            "setState", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: WaybillQrCodeView) {
            view.setState(state)
        }
    }
}
