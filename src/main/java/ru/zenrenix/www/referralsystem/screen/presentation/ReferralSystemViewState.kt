/*
 * Turns each call the referral-system presenter makes on its view into a Moxy command held in
 * viewCommands, so views attached later are brought up to date by replay. Every method queues its
 * command through beforeApply first. It returns without touching views when none are attached, and
 * otherwise calls each view and then afterApply. Rendering commands use AddToEndSingleStrategy, so
 * each keeps only its latest arguments. The share request uses OneExecutionStateStrategy and is
 * removed from the queue once a view has run it.
 */
package ru.zenrenix.www.referralsystem.screen.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.core.domain.usecase.referralsystem.ReferralSystemSettings
import ru.zenrenix.www.core.domain.usecase.referralsystem.ReferralSystemStatistics
import ru.zenrenix.www.referralsystem.screen.domain.ReferralSystemState

class `ReferralSystemView$$State` : MvpViewState<ReferralSystemView>(), ReferralSystemView {
    // RenderReferralCode command

    override fun renderReferralCode(referralCode: String) {
        // Queued before the view check, so a referral code set while detached still reaches the
        // next view. Only the latest code survives in the queue.
        val command = RenderReferralCodeCommand(referralCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderReferralCode(referralCode)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderReferralCodeCommand(
        val referralCode: String,
    ) : ViewCommand<ReferralSystemView>("renderReferralCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReferralSystemView) {
            view.renderReferralCode(referralCode)
        }
    }

    // RenderButtonInvite command

    override fun renderButtonInvite(isEnabled: Boolean) {
        // Any previous RenderButtonInviteCommand is removed first. For example, after false then
        // true while detached, only true is replayed.
        val command = RenderButtonInviteCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderButtonInvite(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderButtonInviteCommand(
        val isEnabled: Boolean,
    ) : ViewCommand<ReferralSystemView>("renderButtonInvite", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReferralSystemView) {
            view.renderButtonInvite(isEnabled)
        }
    }

    // RenderReferralStatistics command

    override fun renderReferralStatistics(
        referralStatistics: ReferralSystemStatistics,
        localeSettings: LocaleSettings,
    ) {
        // Both arguments are captured in one command, so on replay the view receives the
        // statistics together with the locale settings they were sent with.
        val command = RenderReferralStatisticsCommand(referralStatistics, localeSettings)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderReferralStatistics(referralStatistics, localeSettings)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderReferralStatisticsCommand(
        val referralStatistics: ReferralSystemStatistics,
        val localeSettings: LocaleSettings,
    ) : ViewCommand<ReferralSystemView>("renderReferralStatistics", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReferralSystemView) {
            view.renderReferralStatistics(referralStatistics, localeSettings)
        }
    }

    // RenderReferralSettings command

    override fun renderReferralSettings(
        referralSettings: ReferralSystemSettings,
        localeSettings: LocaleSettings,
    ) {
        // Settings and locale are replaced together. A later call overrides both values held by
        // any earlier RenderReferralSettingsCommand.
        val command = RenderReferralSettingsCommand(referralSettings, localeSettings)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderReferralSettings(referralSettings, localeSettings)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderReferralSettingsCommand(
        val referralSettings: ReferralSystemSettings,
        val localeSettings: LocaleSettings,
    ) : ViewCommand<ReferralSystemView>("renderReferralSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReferralSystemView) {
            view.renderReferralSettings(referralSettings, localeSettings)
        }
    }

    // ShowShareReferralCode command

    override fun showShareReferralCode(referralCode: String) {
        // The share action must fire at most once per call. OneExecutionStateStrategy keeps it
        // queued until a view runs it, then afterApply removes it so reattaching does not reopen
        // the share.
        val command = ShowShareReferralCodeCommand(referralCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showShareReferralCode(referralCode)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowShareReferralCodeCommand(
        val referralCode: String,
    ) : ViewCommand<ReferralSystemView>("showShareReferralCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReferralSystemView) {
            view.showShareReferralCode(referralCode)
        }
    }

    // SetState command

    override fun setState(state: ReferralSystemState) {
        // Only the newest ReferralSystemState is kept, so replay applies the final state rather
        // than every transition.
        val command = SetStateCommand(state)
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
        val state: ReferralSystemState,
    ) : ViewCommand<ReferralSystemView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReferralSystemView) {
            view.setState(state)
        }
    }
}
