/*
 * Stands between a presenter and its MeetingLogoView. Each of the six view calls is wrapped in a
 * command, queued, sent to every attached view and then marked applied. Logo bytes, the meeting
 * attribute and the state use AddToEndSingleStrategy, so the queue keeps only the latest of each
 * and replays it to a view that attaches later. The gallery dialog, the gallery launch and the
 * save message use OneExecutionStateStrategy, so each is delivered once and then dropped.
 */
package ru.zenrenix.www.order.meetinglogo.presentation

import android.net.Uri

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoState

class `MeetingLogoView$$State` : MvpViewState<MeetingLogoView>(), MeetingLogoView {

    override fun renderLogo(logo: ByteArray) {
        val command = RenderLogoCommand(logo)
        // Queueing first keeps the command even when no view is attached. For the one-execution
        // commands below, this is what lets them still run once a view appears.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderLogo(logo) }
        // afterApply is reached only after delivery, so a one-execution command is dropped at this
        // point, while an AddToEndSingle command stays queued for later replay.
        viewCommands.afterApply(command)
    }

    override fun renderAttribute(meetingAttribute: Attribute) {
        val command = RenderAttributeCommand(meetingAttribute)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderAttribute(meetingAttribute) }
        viewCommands.afterApply(command)
    }

    override fun showDialogOpenGallery() {
        val command = ShowDialogOpenGalleryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDialogOpenGallery() }
        viewCommands.afterApply(command)
    }

    override fun showGallery(contentUri: Uri) {
        val command = ShowGalleryCommand(contentUri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showGallery(contentUri) }
        viewCommands.afterApply(command)
    }

    override fun showSaveLogoMessage(isSaveSuccess: Boolean) {
        val command = ShowSaveLogoMessageCommand(isSaveSuccess)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSaveLogoMessage(isSaveSuccess) }
        viewCommands.afterApply(command)
    }

    override fun setState(state: MeetingLogoState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the array it was given and replays it on attach until a newer
     * RenderLogoCommand replaces it.
     */
    inner class RenderLogoCommand(
            val logo: ByteArray
    ) : ViewCommand<MeetingLogoView>("renderLogo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeetingLogoView) {
            mvpView.renderLogo(logo)
        }
    }

    inner class RenderAttributeCommand(
            val meetingAttribute: Attribute
    ) : ViewCommand<MeetingLogoView>("renderAttribute", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeetingLogoView) {
            mvpView.renderAttribute(meetingAttribute)
        }
    }

    /**
     * Dialog requests are one-shot: calling showDialogOpenGallery twice while detached queues two
     * commands, and both run on attach in call order.
     */
    inner class ShowDialogOpenGalleryCommand : ViewCommand<MeetingLogoView>("showDialogOpenGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MeetingLogoView) {
            mvpView.showDialogOpenGallery()
        }
    }

    inner class ShowGalleryCommand(
            val contentUri: Uri
    ) : ViewCommand<MeetingLogoView>("showGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MeetingLogoView) {
            mvpView.showGallery(contentUri)
        }
    }

    /**
     * isSaveSuccess is carried unchanged to the view; the message is shown once per call and is
     * not repeated on a later attach.
     */
    inner class ShowSaveLogoMessageCommand(
            val isSaveSuccess: Boolean
    ) : ViewCommand<MeetingLogoView>("showSaveLogoMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MeetingLogoView) {
            mvpView.showSaveLogoMessage(isSaveSuccess)
        }
    }

    inner class SetStateCommand(
            val state: MeetingLogoState
    ) : ViewCommand<MeetingLogoView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeetingLogoView) {
            mvpView.setState(state)
        }
    }
}
