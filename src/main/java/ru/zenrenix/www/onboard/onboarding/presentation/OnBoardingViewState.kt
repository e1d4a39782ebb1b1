/*
 * Records each call made on the onboarding view as a command and forwards it to every attached
 * view, so a view that attaches later is brought up to date by replaying the stored commands. Each
 * method builds a command and lets viewCommands place it according to the command's strategy. It
 * returns early when no view is attached; otherwise it calls every attached view and then lets the
 * strategy finish in afterApply. Page rendering and state keep only their latest copy. The three
 * navigation calls stay stored only until a view has run them once.
 */
package ru.zenrenix.www.onboard.onboarding.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.onboard.onboarding.domain.OnBoardingState

class `OnBoardingView$$State` : MvpViewState<OnBoardingView>(), OnBoardingView {

    override fun renderPages(
        pageCount: Int,
        useWrite: Boolean,
        useNotification: Boolean,
        useOverlay: Boolean,
        useLocation: Boolean
    ) {
        // The page command replaces any earlier page command in the stored list, so a reattached
        // view sees only the latest page count and flags. For example, calling with 3 pages and
        // then 4 leaves just the 4-page command.
        val command = RenderPagesCommand(pageCount, useWrite, useNotification, useOverlay, useLocation)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderPages(pageCount, useWrite, useNotification, useOverlay, useLocation) }
        viewCommands.afterApply(command)
    }

    inner class RenderPagesCommand(
        val pageCount: Int,
        val useWrite: Boolean,
        val useNotification: Boolean,
        val useOverlay: Boolean,
        val useLocation: Boolean
    ) :
        ViewCommand<OnBoardingView>("renderPages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnBoardingView) {
            view.renderPages(pageCount, useWrite, useNotification, useOverlay, useLocation)
        }
    }

    override fun showDriverManual() {
        val command = ShowDriverManualCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the one-shot navigation command stays stored and
        // runs on the next view to attach instead of being dropped.
        if (hasNotView()) return
        views.forEach { it.showDriverManual() }
        viewCommands.afterApply(command)
    }

    inner class ShowDriverManualCommand :
        ViewCommand<OnBoardingView>("showDriverManual", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnBoardingView) {
            view.showDriverManual()
        }
    }

    override fun showAuthorization() {
        val command = ShowAuthorizationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAuthorization() }
        viewCommands.afterApply(command)
    }

    inner class ShowAuthorizationCommand :
        ViewCommand<OnBoardingView>("showAuthorization", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnBoardingView) {
            view.showAuthorization()
        }
    }

    override fun showMainActivity() {
        val command = ShowMainActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMainActivity() }
        viewCommands.afterApply(command)
    }

    inner class ShowMainActivityCommand :
        ViewCommand<OnBoardingView>("showMainActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnBoardingView) {
            view.showMainActivity()
        }
    }

    override fun setState(state: OnBoardingState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    inner class SetStateCommand(val state: OnBoardingState) :
        ViewCommand<OnBoardingView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnBoardingView) {
            view.setState(state)
        }
    }
}
