/*
 * Queues and forwards commands for the one-button screen. Every OneButtonView call becomes an
 * inner ViewCommand, which passes through the inherited viewCommands queue before it reaches each
 * attached view. Only render and setState use AddToEndSingleStrategy, so the queue holds just the
 * latest mode and the latest state for replay to a newly attached view. The other eight commands
 * open settings, screens or a message, or finish. They use OneExecutionStateStrategy and are
 * dropped once applied, so they do not repeat when a view attaches again.
 */
package ru.zenrenix.www.core.presentation.onebutton.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonMode
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonState

/**
 * Every method here follows one order. beforeApply records the command first. The method returns
 * early when hasNotView reports no attached view. Otherwise it runs the command on all views and
 * then lets afterApply carry out the strategy's cleanup.
 */
class `OneButtonView$$State` : MvpViewState<OneButtonView>(), OneButtonView{

    override fun render(mode: OneButtonMode) {
        val command = RenderCommand(mode)
        // Calling render(a) and then render(b) with no view attached leaves only the RenderCommand
        // for b in the queue, because the strategy removes the earlier one before appending.
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.render(mode) }
        viewCommands.afterApply(command)
    }

    override fun showLocationSettings() {
        val command = ShowLocationSettingsCommand()
        // The command is queued even without a view, so the settings open as soon as a view
        // attaches. afterApply then removes the command, so a later attach does not open them
        // again.
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.showLocationSettings() }
        viewCommands.afterApply(command)
    }

    override fun showBalance() {
        val command = ShowBalanceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.showBalance() }
        viewCommands.afterApply(command)
    }

    override fun showMyCashbox() {
        val command = ShowMyCashboxCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.showMyCashbox() }
        viewCommands.afterApply(command)
    }

    override fun showPhotoInspection() {
        val command = ShowPhotoInspectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.showPhotoInspection() }
        viewCommands.afterApply(command)
    }

    override fun navigateToMarket() {
        val command = NavigateToMarketCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.navigateToMarket() }
        viewCommands.afterApply(command)
    }

    override fun showWaybillsForStartShift() {
        val command = ShowWaybillsForStartShiftCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.showWaybillsForStartShift() }
        viewCommands.afterApply(command)
    }

    override fun showMessageWaybillNotOpened() {
        val command = ShowMessageWaybillNotOpenedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.showMessageWaybillNotOpened() }
        viewCommands.afterApply(command)
    }

    override fun finish() {
        // If finish is called while no view is attached, it waits in the queue and runs on the
        // next view that attaches, then is removed.
        val command = FinishCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.finish() }
        viewCommands.afterApply(command)
    }

    override fun setState(state: OneButtonState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * The mode captured when the command is built is the one replayed to views that attach later.
     */
    inner class RenderCommand(val mode: OneButtonMode)
        : ViewCommand<OneButtonView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.render(mode)
    }

    /**
     * Parameterless commands carry no data. The queued entry itself records that the action is
     * still pending.
     */
    inner class ShowLocationSettingsCommand
        : ViewCommand<OneButtonView>("showLocationSettings", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.showLocationSettings()
    }

    inner class ShowBalanceCommand
        : ViewCommand<OneButtonView>("showBalance", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.showBalance()
    }

    inner class ShowMyCashboxCommand
        : ViewCommand<OneButtonView>("showMyCashbox", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.showMyCashbox()
    }

    inner class ShowPhotoInspectionCommand
        : ViewCommand<OneButtonView>("showPhotoInspection", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.showPhotoInspection()
    }

    inner class NavigateToMarketCommand
        : ViewCommand<OneButtonView>("navigateToMarket", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.navigateToMarket()
    }

    inner class ShowWaybillsForStartShiftCommand
        : ViewCommand<OneButtonView>("showWaybillsForStartShift", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.showWaybillsForStartShift()
    }

    inner class ShowMessageWaybillNotOpenedCommand
        : ViewCommand<OneButtonView>("showMessageWaybillNotOpened", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.showMessageWaybillNotOpened()
    }

    inner class FinishCommand
        : ViewCommand<OneButtonView>("finish", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.finish()
    }

    inner class SetStateCommand(val state: OneButtonState)
        : ViewCommand<OneButtonView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) = mvpView.setState(state)
    }
}
