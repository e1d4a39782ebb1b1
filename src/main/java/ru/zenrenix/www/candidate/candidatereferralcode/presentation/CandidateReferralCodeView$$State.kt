/*
 * Mirrors the referral-code screen's view interface so a presenter can call it whether or not a
 * view is attached. Each override wraps its arguments in an inner command, registers it with the
 * Moxy queue in viewCommands, calls the same method on every view in views, then reports
 * completion to the queue. The strategy class given to each command decides what the queue keeps.
 * AddToEndSingleStrategy commands are kept, one per tag, and replayed to views that attach later.
 * OneExecutionStateStrategy commands are dropped once delivered.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralCodeState
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralSystemSettings
import ru.zenrenix.www.candidate.candidatereferralcode.domain.Router

// Records each call as a command and forwards it to the attached views
class `CandidateReferralCodeView$$State` : MvpViewState<CandidateReferralCodeView>(), CandidateReferralCodeView {

    /**
     * beforeApply runs first so the command is queued under its strategy even when no view is
     * attached; live views then get the argument directly rather than through command.apply.
     */
    override fun renderReferralCode(referralCode: String) {
        val command: RenderReferralCodeCommand = RenderReferralCodeCommand(referralCode)
        this.viewCommands.beforeApply(command)
        // With no view attached the method returns after queueing and skips afterApply, so the
        // command waits in the queue and is applied when a view attaches.
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderReferralCode(referralCode)
        }
        // afterApply comes only after every view has run the call, which lets the strategy remove
        // commands, such as one-shot ones, that must not be replayed.
        this.viewCommands.afterApply(command)
    }

    override fun renderReferralSettings(settings: CandidateReferralSystemSettings) {
        val command: RenderReferralSettingsCommand = RenderReferralSettingsCommand(settings)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderReferralSettings(settings)
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderIncorrectReferralCode() {
        val command: RenderIncorrectReferralCodeCommand = RenderIncorrectReferralCodeCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderIncorrectReferralCode()
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderSkipButton() {
        val command: RenderSkipButtonCommand = RenderSkipButtonCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderSkipButton()
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderCorrectReferralCode() {
        val command: RenderCorrectReferralCodeCommand = RenderCorrectReferralCodeCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderCorrectReferralCode()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Navigation is queued with OneExecutionStateStrategy: with no view attached it is kept until
     * one attaches, and once delivered it is removed so a re-created view is not routed again.
     */
    override fun routeToWorksheet(router: Router) {
        val command: RouteToWorksheetCommand = RouteToWorksheetCommand(router)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.routeToWorksheet(router)
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderEnabledNextButton(enabled: Boolean) {
        val command: RenderEnabledNextButtonCommand = RenderEnabledNextButtonCommand(enabled)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderEnabledNextButton(enabled)
        }
        this.viewCommands.afterApply(command)
    }

    override fun renderErrorConnection() {
        val command: RenderErrorConnectionCommand = RenderErrorConnectionCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.renderErrorConnection()
        }
        this.viewCommands.afterApply(command)
    }

    override fun setState(state: CandidateReferralCodeState) {
        val command: SetStateCommand = SetStateCommand(state)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.views) {
            view.setState(state)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Connection errors are one-shot: the command is removed after a view has run it, so the error
     * is not shown again on re-attach.
     */
    inner class RenderErrorConnectionCommand : ViewCommand<CandidateReferralCodeView>("renderErrorConnection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderErrorConnection()
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier command tagged renderCorrectReferralCode and
     * appends this one, so at most one such command is replayed. The incorrect-code command has a
     * different tag and a one-shot strategy, so it never replaces this one in the queue.
     */
    inner class RenderCorrectReferralCodeCommand : ViewCommand<CandidateReferralCodeView>("renderCorrectReferralCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderCorrectReferralCode()
        }
    }

    inner class RenderSkipButtonCommand : ViewCommand<CandidateReferralCodeView>("renderSkipButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderSkipButton()
        }
    }

    inner class RouteToWorksheetCommand(router: Router) : ViewCommand<CandidateReferralCodeView>("routeToWorksheet", OneExecutionStateStrategy::class.java) {
        val router: Router = router
        override fun apply(view: CandidateReferralCodeView) {
            view.routeToWorksheet(this.router)
        }

    }

    inner class RenderIncorrectReferralCodeCommand : ViewCommand<CandidateReferralCodeView>("renderIncorrectReferralCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderIncorrectReferralCode()
        }
    }

    /**
     * The flag is stored so a later attach replays it; for example, calls with true then false
     * leave only the false command under this tag, and a new view gets a disabled button.
     */
    inner class RenderEnabledNextButtonCommand(enabled: Boolean) : ViewCommand<CandidateReferralCodeView>("renderEnabledNextButton", AddToEndSingleStrategy::class.java) {
        val enabled: Boolean = enabled
        override fun apply(view: CandidateReferralCodeView) {
            view.renderEnabledNextButton(this.enabled)
        }

    }

    inner class RenderReferralSettingsCommand(settings: CandidateReferralSystemSettings) : ViewCommand<CandidateReferralCodeView>("renderReferralSettings", AddToEndSingleStrategy::class.java) {
        val settings: CandidateReferralSystemSettings = settings
        override fun apply(view: CandidateReferralCodeView) {
            view.renderReferralSettings(this.settings)
        }
    }

    /**
     * Holds the code string for replay; only the latest code survives in the queue because earlier
     * commands with the same tag are removed.
     */
    inner class RenderReferralCodeCommand(referralCode: String) : ViewCommand<CandidateReferralCodeView>("renderReferralCode", AddToEndSingleStrategy::class.java) {
        val referralCode: String = referralCode
        override fun apply(view: CandidateReferralCodeView) {
            view.renderReferralCode(this.referralCode)
        }

    }

    /**
     * The last state passed to setState is the one a newly attached view receives, since earlier
     * SetStateCommand entries are replaced.
     */
    inner class SetStateCommand(state: CandidateReferralCodeState) : ViewCommand<CandidateReferralCodeView>("setState", AddToEndSingleStrategy::class.java) {
        val state: CandidateReferralCodeState = state
        override fun apply(view: CandidateReferralCodeView) {
            view.setState(this.state)
        }

    }
}
