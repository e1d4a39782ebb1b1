/*
 * Relays the auth host screen's presenter calls to AuthMainView instances through Moxy's command
 * queue, with one command class per view method holding that method's arguments. Commands that
 * trigger transitions or one-off events use OneExecutionStateStrategy, so each reaches a view
 * exactly once, even if it was issued while detached. Commands that describe the lasting look of
 * the screen use AddToEndSingleStrategy and are replayed whenever a view attaches. Every method
 * follows the same sequence: queue, check for views, forward, then afterApply. Keeping that order
 * is what stops commands being lost while no view is attached.
 */
package ru.zenrenix.www.authorization.authmain.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.authorization.authmain.domain.AuthMainState
import ru.zenrenix.www.authorization.authmain.domain.AuthSheet

class `AuthMainView$$State` : MvpViewState<AuthMainView>(), AuthMainView {
    /**
     * This is a one-shot command: a request made while detached runs on the next attach and is
     * then removed, so recreation does not navigate again.
     */
    inner class NavigateToLoginCommand() : ViewCommand<AuthMainView>("navigateToLogin", OneExecutionStateStrategy::class.java) { override fun apply(view: AuthMainView) { view.navigateToLogin() } }
    override fun navigateToLogin() {
        val command = NavigateToLoginCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.navigateToLogin() }
        viewCommands.afterApply(command)
    }
    /**
     * Also one-shot, so replaying the queue to a recreated view never finishes it a second time.
     */
    inner class FinishActivityCommand() : ViewCommand<AuthMainView>("finishActivity", OneExecutionStateStrategy::class.java) { override fun apply(view: AuthMainView) { view.finishActivity() } }
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishActivity() }
        viewCommands.afterApply(command)
    }
    /**
     * The command stays in the queue, so each newly attached view has portrait orientation applied
     * again.
     */
    inner class SetPortraitOrientationCommand() : ViewCommand<AuthMainView>("setPortraitOrientation", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthMainView) { view.setPortraitOrientation() } }
    override fun setPortraitOrientation() {
        val command = SetPortraitOrientationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setPortraitOrientation() }
        viewCommands.afterApply(command)
    }
    /**
     * The sheet and both flags are captured when the method is called, so a delayed delivery
     * passes exactly those values.
     */
    inner class RenderFirstFragmentCommand(@JvmField val sheet: AuthSheet, @JvmField val isDeepLinkMode: Boolean, @JvmField val isDuplicateDriverError: Boolean) : ViewCommand<AuthMainView>("renderFirstFragment", OneExecutionStateStrategy::class.java) { override fun apply(view: AuthMainView) { view.renderFirstFragment(sheet, isDeepLinkMode, isDuplicateDriverError) } }
    override fun renderFirstFragment(sheet: AuthSheet, isDeepLinkMode: Boolean, isDuplicateDriverError: Boolean) {
        val command = RenderFirstFragmentCommand(sheet, isDeepLinkMode, isDuplicateDriverError)
        viewCommands.beforeApply(command)

        // Returning here leaves the one-shot command queued, and the first view to attach renders
        // the first fragment.
        if (hasNotView()) return

        views.forEach { it.renderFirstFragment(sheet, isDeepLinkMode, isDuplicateDriverError) }
        viewCommands.afterApply(command)
    }
    /**
     * Seven values are stored, and apply passes them back in the order of the method signature.
     * Reordering the parameters means changing the constructor, the fields and both forwarding
     * calls together.
     */
    inner class RenderConnectToServerCommand(@JvmField val successAuth: Boolean, @JvmField val showAuth: Boolean, @JvmField val showError: Boolean, @JvmField val isAuthBeforeStart: Boolean, @JvmField val useCandidate: Boolean, @JvmField val isDeepLinkMode: Boolean, @JvmField val currentSheet: AuthSheet) : ViewCommand<AuthMainView>("renderConnectToServer", OneExecutionStateStrategy::class.java) { override fun apply(view: AuthMainView) { view.renderConnectToServer(successAuth, showAuth, showError, isAuthBeforeStart, useCandidate, isDeepLinkMode, currentSheet) } }
    override fun renderConnectToServer(successAuth: Boolean, showAuth: Boolean, showError: Boolean, isAuthBeforeStart: Boolean, useCandidate: Boolean, isDeepLinkMode: Boolean, currentSheet: AuthSheet) {
        val command = RenderConnectToServerCommand(successAuth, showAuth, showError, isAuthBeforeStart, useCandidate, isDeepLinkMode, currentSheet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderConnectToServer(successAuth, showAuth, showError, isAuthBeforeStart, useCandidate, isDeepLinkMode, currentSheet) }
        viewCommands.afterApply(command)
    }
    /**
     * Only the latest visibility is replayed. For example, renderProgressBar(true) then
     * renderProgressBar(false) leaves a single command with false, so a reattached view shows no
     * progress bar.
     */
    inner class RenderProgressBarCommand(@JvmField val isVisible: Boolean) : ViewCommand<AuthMainView>("renderProgressBar", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthMainView) { view.renderProgressBar(isVisible) } }
    override fun renderProgressBar(isVisible: Boolean) {
        val command = RenderProgressBarCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderProgressBar(isVisible) }
        viewCommands.afterApply(command)
    }
    inner class RenderButtonPhoneCommand(@JvmField val phone: String) : ViewCommand<AuthMainView>("renderButtonPhone", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthMainView) { view.renderButtonPhone(phone) } }
    /**
     * The phone text is kept, and a newer call replaces the older value for replay.
     */
    override fun renderButtonPhone(phone: String) {
        val command = RenderButtonPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderButtonPhone(phone) }
        viewCommands.afterApply(command)
    }
    inner class RenderFragmentContainerCommand(@JvmField val isFragmentVisible: Boolean) : ViewCommand<AuthMainView>("renderFragmentContainer", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthMainView) { view.renderFragmentContainer(isFragmentVisible) } }
    /**
     * Container visibility is restored on attach from the last value passed in.
     */
    override fun renderFragmentContainer(isFragmentVisible: Boolean) {
        val command = RenderFragmentContainerCommand(isFragmentVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderFragmentContainer(isFragmentVisible) }
        viewCommands.afterApply(command)
    }
    /**
     * Delivered once, so a theme change is not repeated when the view is recreated.
     */
    inner class OnChangeThemeCommand() : ViewCommand<AuthMainView>("onChangeTheme", OneExecutionStateStrategy::class.java) { override fun apply(view: AuthMainView) { view.onChangeTheme() } }
    override fun onChangeTheme() {
        val command = OnChangeThemeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onChangeTheme() }
        viewCommands.afterApply(command)
    }
    /**
     * One-shot; the isAuthMode value travels with the command until a view receives it.
     */
    inner class RenderLoadingAuthSettingsCommand(@JvmField val isAuthMode: Boolean) : ViewCommand<AuthMainView>("renderLoadingAuthSettings", OneExecutionStateStrategy::class.java) { override fun apply(view: AuthMainView) { view.renderLoadingAuthSettings(isAuthMode) } }
    override fun renderLoadingAuthSettings(isAuthMode: Boolean) {
        val command = RenderLoadingAuthSettingsCommand(isAuthMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderLoadingAuthSettings(isAuthMode) }
        viewCommands.afterApply(command)
    }
    /**
     * Each sheet change is queued separately and removed after delivery, so several changes made
     * while detached arrive in order on the next attach.
     */
    inner class OnChangedCurrentSheetCommand(@JvmField val sheet: AuthSheet) : ViewCommand<AuthMainView>("onChangedCurrentSheet", OneExecutionStateStrategy::class.java) { override fun apply(view: AuthMainView) { view.onChangedCurrentSheet(sheet) } }
    override fun onChangedCurrentSheet(sheet: AuthSheet) {
        val command = OnChangedCurrentSheetCommand(sheet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onChangedCurrentSheet(sheet) }
        viewCommands.afterApply(command)
    }
    inner class SetStateCommand(@JvmField val state: AuthMainState) : ViewCommand<AuthMainView>("setState", AddToEndSingleStrategy::class.java) { override fun apply(view: AuthMainView) { view.setState(state) } }
    /**
     * The last state set is replayed on attach, after any earlier replayed commands.
     */
    override fun setState(state: AuthMainState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }
}
