/*
 * Queues every call the photo-inspection presenter makes on its view as a Moxy command, so that
 * views attaching later, for example after recreation, receive the same calls. Each method builds
 * its command and passes it to viewCommands.beforeApply before checking for attached views. That
 * means calls made while detached are still stored. If views are attached, each one is called
 * directly and afterApply lets the strategy finish. List, button, progress and state commands keep
 * only their latest value. The permission dialog, camera launch and finish run once per call.
 */
package ru.zenrenix.www.photoinspection.screen.presentation

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.photoinspection.screen.domain.PhotoInspectionState

class `PhotoInspectionView$$State` : MvpViewState<PhotoInspectionView>(), PhotoInspectionView {
    // RenderList command

    override fun renderList(list: List<BaseListItem>) {
        val command = RenderListCommand(list)
        // AddToEndSingleStrategy drops any earlier RenderListCommand, so replay renders only the
        // most recent list, not every intermediate one.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderList(list)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderListCommand(
        val list: List<BaseListItem>,
    ) : ViewCommand<PhotoInspectionView>("renderList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotoInspectionView) {
            view.renderList(list)
        }
    }

    // ShowCameraPermissionsDialog command

    override fun showCameraPermissionsDialog() {
        val command = ShowCameraPermissionsDialogCommand()
        // OneExecutionStateStrategy leaves this command queued until a view executes it, then
        // afterApply removes it. A view reattaching after that does not see the permission dialog
        // again.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCameraPermissionsDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCameraPermissionsDialogCommand
        : ViewCommand<PhotoInspectionView>("showCameraPermissionsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhotoInspectionView) {
            view.showCameraPermissionsDialog()
        }
    }


    // ShowCamera command

    override fun showCamera(cameraUri: Uri) {
        // The Uri is held inside the command. A camera request made while no view is attached is
        // therefore delivered once to the next view, with the same Uri.
        val command = ShowCameraCommand(cameraUri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCamera(cameraUri)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCameraCommand(
        val cameraUri: Uri,
    ) : ViewCommand<PhotoInspectionView>("showCamera", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhotoInspectionView) {
            view.showCamera(cameraUri)
        }
    }

    // RenderSendButtonEnabled command

    override fun renderSendButtonEnabled(isEnabled: Boolean) {
        val command = RenderSendButtonEnabledCommand(isEnabled)
        // Only the latest enabled flag is kept. If true and then false are set while detached, a
        // new view receives only false.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderSendButtonEnabled(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderSendButtonEnabledCommand(
        val isEnabled: Boolean,
    ) : ViewCommand<PhotoInspectionView>("renderSendButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotoInspectionView) {
            view.renderSendButtonEnabled(isEnabled)
        }
    }

    // RenderProgressBar command

    override fun renderProgressBar(isVisible: Boolean) {
        val command = RenderProgressBarCommand(isVisible)
        // Replaces any queued progress-bar command, so a new view receives only the last
        // visibility set.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderProgressBar(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderProgressBarCommand(
        val isVisible: Boolean,
    ) : ViewCommand<PhotoInspectionView>("renderProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotoInspectionView) {
            view.renderProgressBar(isVisible)
        }
    }

    // Finish command

    override fun finish() {
        val command = FinishCommand()
        // One-shot, like the dialog and camera commands. If finish is called while detached, it
        // stays queued and runs on the next attached view.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finish()
        }

        viewCommands.afterApply(command)
    }

    inner class FinishCommand : ViewCommand<PhotoInspectionView>("finish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhotoInspectionView) {
            view.finish()
        }
    }

    // SetState command

    override fun setState(state: PhotoInspectionState) {
        val command = SetStateCommand(state)
        // The state command replaces any earlier one, so the queue never holds more than one
        // SetStateCommand.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setState(state)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStateCommand(
        val state: PhotoInspectionState,
    ) : ViewCommand<PhotoInspectionView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhotoInspectionView) {
            view.setState(state)
        }
    }
}
