/*
 * Queues and forwards calls made to a cashbox report screen so that views attaching later can
 * catch up. Each method builds a command, registers it with the inherited queue through
 * beforeApply, and delivers the call to attached views. It calls afterApply only when at least one
 * view received the call. Most commands use the add-to-end-single strategy, so the queue holds at
 * most the latest of each kind. Error messages are one-execution and are dropped once a view has
 * shown them.
 */
package ru.zenrenix.www.cashbox.cashboxreport.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.cashbox.cashboxreport.domain.CashboxReportState
import ru.zenrenix.www.cashbox.cashboxreport.domain.ZReportInfo

class `CashboxReportView$$State` : MvpViewState<CashboxReportView>(), CashboxReportView {
	
	/**
	 * With no view attached, the method returns after beforeApply, so the report list stays queued
	 * and is handed over when a view attaches.
	 */
	override fun renderReport(reportInfo: List<ZReportInfo>) {
		val command = RenderReportCommand(reportInfo)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderReport(reportInfo)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Under the single strategy only the last call survives: true followed by false leaves just
	 * the false command, so a reattached view never sees a stale spinner.
	 */
	override fun renderProgressBar(enabled: Boolean) {
		val command = RenderProgressBarCommand(enabled)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderProgressBar(enabled)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Like the progress bar, only the newest enabled flag for the print button is kept for replay.
	 */
	override fun renderButtonPrint(enabled: Boolean) {
		val command = RenderButtonPrintCommand(enabled)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderButtonPrint(enabled)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The replaced command means a view that attaches later gets only the last report text, not
	 * each update in turn.
	 */
	override fun updateReportString(reportString: String) {
		val command = UpdateReportStringCommand(reportString)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.updateReportString(reportString)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * One-execution: the message is shown once, and afterApply then removes it so a reattached
	 * view does not show the error again.
	 */
	override fun showErrorMessage(errorMessage: String) {
		val command = ShowErrorMessageCommand(errorMessage)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showErrorMessage(errorMessage)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The most recent report state replaces any queued earlier one.
	 */
	override fun setState(state: CashboxReportState) {
		val command = SetStateCommand(state)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.setState(state)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Keeps the list it was given so that apply can pass the same list to a view that attaches
	 * later.
	 */
	inner class RenderReportCommand internal constructor(
		val reportInfo: List<ZReportInfo>
	) : ViewCommand<CashboxReportView>("renderReport", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CashboxReportView) {
			view.renderReport(reportInfo)
		}
	}

	inner class RenderProgressBarCommand internal constructor(
		val enabled: Boolean
	) : ViewCommand<CashboxReportView>("renderProgressBar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CashboxReportView) {
			view.renderProgressBar(enabled)
		}
	}

	inner class RenderButtonPrintCommand internal constructor(
		val enabled: Boolean
	) : ViewCommand<CashboxReportView>("renderButtonPrint", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CashboxReportView) {
			view.renderButtonPrint(enabled)
		}
	}

	inner class UpdateReportStringCommand internal constructor(
		val reportString: String
	) : ViewCommand<CashboxReportView>("updateReportString", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CashboxReportView) {
			view.updateReportString(reportString)
		}
	}

	/**
	 * The only command in this class using the one-execution strategy; every other command here
	 * keeps only its latest value.
	 */
	inner class ShowErrorMessageCommand internal constructor(
		val errorMessage: String
	) : ViewCommand<CashboxReportView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CashboxReportView) {
			view.showErrorMessage(errorMessage)
		}
	}

	/**
	 * Replayed to each newly attached view until a newer state replaces it in the queue.
	 */
	inner class SetStateCommand internal constructor(
		val state: CashboxReportState
	) : ViewCommand<CashboxReportView>("setState", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CashboxReportView) {
			view.setState(state)
		}
	}
}
