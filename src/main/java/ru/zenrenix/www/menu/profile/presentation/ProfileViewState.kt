/*
 * Queues each ProfileView call as a Moxy command and forwards it to the attached views, so a
 * profile screen that attaches later, or is recreated, gets the recorded calls replayed in order.
 * Each override creates a command holding its arguments and passes it to viewCommands.beforeApply.
 * It then delivers the call to every current view and ends with afterApply. Rendering, state and
 * finish commands use AddToEndSingleStrategy and keep one latest copy per tag. Account exit, the
 * login dialog and analytics events use OneExecutionStateStrategy, so each reaches a view once.
 */
package ru.zenrenix.www.menu.profile.presentation

import android.net.Uri

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.domain.usecase.driverinfo.DriverInfo
import ru.zenrenix.www.menu.profile.domain.ProfileState

/**
 * Each ProfileView method has one inner command class here, and the command's strategy alone
 * decides whether it is replayed or dropped after delivery.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    /**
     * With OneExecutionStateStrategy, the exit is queued by beforeApply and removed by afterApply
     * only when views received it. With no view attached, it waits and reaches the next attaching
     * view once.
     */
    override fun applyExitAccount() {
        val command = ApplyExitAccountCommand()
        viewCommands.beforeApply(command)

        // An early return leaves afterApply uncalled, which is what keeps once-only commands
        // pending for the next view.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.applyExitAccount()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls do not pile up: beforeApply drops the earlier command with the same tag, so
     * only the last visibility value is replayed.
     */
    override fun renderDeleteAccountButton(isVisible: Boolean) {
        val command = RenderDeleteAccountButtonCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderDeleteAccountButton(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The login string is stored in the command as passed, and the same instance is replayed to
     * later views.
     */
    override fun renderLogin(login: String) {
        val command = RenderLoginCommand(login)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderLogin(login)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The view is told only whether the password is empty, never the password itself.
     */
    override fun renderPassword(isEmptyPassword: Boolean) {
        val command = RenderPasswordCommand(isEmptyPassword)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderPassword(isEmptyPassword)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the AddToEndSingleStrategy entry after delivery, so any view attaching
     * afterwards is also asked to finish.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This message also uses AddToEndSingleStrategy, so it stays queued and is shown again to each
     * newly attached view.
     */
    override fun showOnOrderMessage() {
        val command = ShowOnOrderMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOnOrderMessage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null photo is stored and forwarded unchanged, and it replaces an earlier non-null photo
     * command with the same tag.
     */
    override fun renderDriverPhoto(photo: Uri?) {
        val command = RenderDriverPhotoCommand(photo)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderDriverPhoto(photo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest sending flag survives, so a view attaching mid-upload sees the current true
     * or false rather than the whole history.
     */
    override fun renderDriverPhotoOnSending(isSending: Boolean) {
        val command = RenderDriverPhotoOnSendingCommand(isSending)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderDriverPhotoOnSending(isSending)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DriverInfo object is held by reference in the command until a newer renderDriverInfo
     * call replaces it.
     */
    override fun renderDriverInfo(driverInfo: DriverInfo) {
        val command = RenderDriverInfoCommand(driverInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderDriverInfo(driverInfo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The rating is passed through as a Float with no rounding or range check here.
     */
    override fun renderDriverRating(rating: Float) {
        val command = RenderDriverRatingCommand(rating)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderDriverRating(rating)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each permission and visibility flag below has its own tag, so updating one never removes the
     * queued value of another.
     */
    override fun renderDriverChangePhoto(canChange: Boolean) {
        val command = RenderDriverChangePhotoCommand(canChange)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderDriverChangePhoto(canChange)
        }

        viewCommands.afterApply(command)
    }

    override fun renderDriverPhotoItem(canSee: Boolean) {
        val command = RenderDriverPhotoItemCommand(canSee)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderDriverPhotoItem(canSee)
        }

        viewCommands.afterApply(command)
    }

    override fun renderVerifiedDriverPhoto(isVisible: Boolean) {
        val command = RenderVerifiedDriverPhotoCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderVerifiedDriverPhoto(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderDriverPhotoEnable(isEnabled: Boolean) {
        val command = RenderDriverPhotoEnableCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderDriverPhotoEnable(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, the dialog appears once. A recreated screen does not reopen
     * it unless the presenter calls this method again.
     */
    override fun showLoginDialog(login: String) {
        val command = ShowLoginDialogCommand(login)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoginDialog(login)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Analytics events are delivered once to avoid resending on re-attach. Two quick calls with no
     * view attached both stay queued, since this strategy does not merge by tag.
     */
    override fun sendStatEvent(eventModel: EventModel) {
        val command = SendStatEventCommand(eventModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.sendStatEvent(eventModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest ProfileState replaces any earlier queued state and is replayed to each view that
     * attaches.
     */
    override fun setState(state: ProfileState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no constructor arguments, every ApplyExitAccountCommand is identical, and the strategy
     * alone controls its one-time delivery.
     */
    inner class ApplyExitAccountCommand :
        ViewCommand<ProfileView>("applyExitAccount", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.applyExitAccount()
        }
    }


    inner class RenderDeleteAccountButtonCommand(@JvmField val isVisible: Boolean) :
        ViewCommand<ProfileView>("renderDeleteAccountButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.renderDeleteAccountButton(isVisible)
        }
    }

    inner class RenderLoginCommand(@JvmField val login: String) :
        ViewCommand<ProfileView>("renderLogin", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.renderLogin(login)
        }
    }

    inner class RenderPasswordCommand(@JvmField val isEmptyPassword: Boolean) :
        ViewCommand<ProfileView>("renderPassword", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.renderPassword(isEmptyPassword)
        }
    }

    /**
     * Queued with AddToEndSingleStrategy like the render commands, so unlike the exit command it
     * is not removed after delivery.
     */
    inner class FinishActivityCommand :
        ViewCommand<ProfileView>("finishActivity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.finishActivity()
        }
    }

    inner class ShowOnOrderMessageCommand :
        ViewCommand<ProfileView>("showOnOrderMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.showOnOrderMessage()
        }
    }

    /**
     * The nullable field lets replay pass the cleared-photo case through to the view exactly as
     * first sent.
     */
    inner class RenderDriverPhotoCommand(@JvmField val photo: Uri?) :
        ViewCommand<ProfileView>("renderDriverPhoto", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.renderDriverPhoto(photo)
        }
    }

    inner class RenderDriverPhotoOnSendingCommand(@JvmField val isSending: Boolean) :
        ViewCommand<ProfileView>("renderDriverPhotoOnSending", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.renderDriverPhotoOnSending(isSending)
        }
    }

    inner class RenderDriverInfoCommand(@JvmField val driverInfo: DriverInfo) :
        ViewCommand<ProfileView>("renderDriverInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.renderDriverInfo(driverInfo)
        }
    }

    inner class RenderDriverRatingCommand(@JvmField val rating: Float) :
        ViewCommand<ProfileView>("renderDriverRating", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.renderDriverRating(rating)
        }
    }

    /**
     * The tag must stay unique among this class's commands, or AddToEndSingleStrategy would let
     * one flag erase another's queued command.
     */
    inner class RenderDriverChangePhotoCommand(@JvmField val canChange: Boolean) :
        ViewCommand<ProfileView>(
            "renderDriverChangePhoto",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ProfileView) {
            view.renderDriverChangePhoto(canChange)
        }
    }

    inner class RenderDriverPhotoItemCommand(@JvmField val canSee: Boolean) :
        ViewCommand<ProfileView>("renderDriverPhotoItem", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.renderDriverPhotoItem(canSee)
        }
    }

    inner class RenderVerifiedDriverPhotoCommand(@JvmField val isVisible: Boolean) :
        ViewCommand<ProfileView>(
            "renderVerifiedDriverPhoto",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ProfileView) {
            view.renderVerifiedDriverPhoto(isVisible)
        }
    }

    inner class RenderDriverPhotoEnableCommand(@JvmField val isEnabled: Boolean) :
        ViewCommand<ProfileView>("renderDriverPhotoEnable", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.renderDriverPhotoEnable(isEnabled)
        }
    }

    /**
     * The login is captured at call time, so the dialog shows that value even if renderLogin later
     * queues a newer one.
     */
    inner class ShowLoginDialogCommand(@JvmField val login: String) :
        ViewCommand<ProfileView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: ProfileView) {
            view.showLoginDialog(login)
        }
    }

    /**
     * apply is the path used when the event was queued while no view was attached and is delivered
     * on the next attach.
     */
    inner class SendStatEventCommand(@JvmField val eventModel: EventModel) :
        ViewCommand<ProfileView>("sendStatEvent", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.sendStatEvent(eventModel)
        }
    }

    /**
     * Replay calls setState with the stored object, so a view attaching later gets the same
     * ProfileState instance the presenter last passed.
     */
    inner class SetStateCommand(@JvmField val state: ProfileState) :
        ViewCommand<ProfileView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) {
            view.setState(state)
        }
    }
}
