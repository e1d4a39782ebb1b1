/*
 * Records every call made to a cashbox control screen and forwards it to whichever screens are
 * attached, so a screen that attaches later can be brought up to date. Each interface method wraps
 * its arguments in a command object and hands it to the inherited command queue through
 * beforeApply, where the command's Moxy strategy decides what stays queued. The method then calls
 * the same method on every attached view, and finally calls afterApply. If no view is attached,
 * the method returns before afterApply, so the command stays queued and is replayed through its
 * apply method when a view attaches.
 */
package ru.zenrenix.www.cashbox.cashboxcontrol.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.cashbox.cashboxcontrol.domain.CashboxControlState
import ru.zenrenix.www.cashbox.control.OperationType

class `CashboxControlView$$State` : MvpViewState<CashboxControlView>(), CashboxControlView {

	/**
	 * beforeApply runs before the view check so the call is recorded even when nothing is
	 * attached; the early return skips afterApply, which leaves this one-execution command queued
	 * until a view attaches and receives it.
	 */
	override fun renderShimmerBalance(needShimmer: Boolean) {
		val command = RenderShimmerBalanceCommand(needShimmer)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderShimmerBalance(needShimmer)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Uses the one-execution strategy, so after attached views receive the balance, afterApply
	 * drops the command and a view that reattaches later is not shown this balance again.
	 */
	override fun renderBalance(balance: Float, currency: String) {
		val command = RenderBalanceCommand(balance, currency)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderBalance(balance, currency)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Uses the append strategy, so every call is kept: enabling, disabling and enabling again
	 * leaves three commands, replayed in that order to a newly attached view.
	 */
	override fun renderEditSum(isEnabled: Boolean) {
		val command = RenderEditSumCommand(isEnabled)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderEditSum(isEnabled)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Takes no arguments, but each call still appends another command to the queue under the
	 * append strategy.
	 */
	override fun renderCashboxBlocked() {
		val command = RenderCashboxBlockedCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderCashboxBlocked()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Appended like renderEditSum, so a reattached view replays every enable and disable in order
	 * and ends in the last state sent.
	 */
	override fun renderControlButton(isEnabled: Boolean) {
		val command = RenderControlButtonCommand(isEnabled)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderControlButton(isEnabled)
		}

		viewCommands.afterApply(command)
	}

	override fun renderProgressOnButton(isProgress: Boolean) {
		val command = RenderProgressOnButtonCommand(isProgress)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderProgressOnButton(isProgress)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * One-execution command: shown once to the attached views, or to the first view that attaches
	 * if none is present.
	 */
	override fun renderNoConnect() {
		val command = RenderNoConnectCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.renderNoConnect()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Queued under the one-execution strategy, so the close request reaches a view once and is not
	 * repeated after a reattach.
	 */
	override fun close(type: OperationType) {
		val command = CloseCommand(type)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.close(type)
		}

		viewCommands.afterApply(command)
	}

	override fun showMessage(message: String) {
		val command = ShowMessageCommand(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showMessage(message)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Uses the add-to-end-single strategy, which removes the earlier queued state command before
	 * adding this one, so a view that attaches later receives only the most recent state.
	 */
	override fun setState(state: CashboxControlState) {
		val command = SetStateCommand(state)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.setState(state)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Holds the call's argument so the queue can replay it; apply is what the queue invokes on a
	 * view that attaches after the call.
	 */
	inner class RenderShimmerBalanceCommand internal constructor(
		val needShimmer: Boolean
	) : ViewCommand<CashboxControlView>("renderShimmerBalance", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.renderShimmerBalance(needShimmer)
		}
	}

	inner class RenderBalanceCommand internal constructor(
		val balance: Float,
		val currency: String
	) : ViewCommand<CashboxControlView>("renderBalance", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.renderBalance(balance, currency)
		}
	}

	inner class RenderEditSumCommand internal constructor(
		val isEnabled: Boolean
	) : ViewCommand<CashboxControlView>("renderEditSum", AddToEndStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.renderEditSum(isEnabled)
		}
	}

	/**
	 * Has no fields because the call carries no arguments; replaying it just repeats the call.
	 */
	inner class RenderCashboxBlockedCommand internal constructor() : ViewCommand<CashboxControlView>("renderCashboxBlocked", AddToEndStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.renderCashboxBlocked()
		}
	}


	inner class RenderControlButtonCommand internal constructor(
		val isEnabled: Boolean
	) : ViewCommand<CashboxControlView>("renderControlButton", AddToEndStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.renderControlButton(isEnabled)
		}
	}

	inner class RenderProgressOnButtonCommand internal constructor(
		val isProgress: Boolean
	) : ViewCommand<CashboxControlView>("renderProgressOnButton", AddToEndStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.renderProgressOnButton(isProgress)
		}
	}

	inner class RenderNoConnectCommand internal constructor() : ViewCommand<CashboxControlView>("renderNoConnect", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.renderNoConnect()
		}
	}

	/**
	 * Keeps the operation type so a view that attaches after the call still receives the close
	 * with the same type.
	 */
	inner class CloseCommand internal constructor(
		val type: OperationType
	) : ViewCommand<CashboxControlView>("close", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.close(type)
		}
	}

	inner class ShowMessageCommand internal constructor(
		val message: String
	) : ViewCommand<CashboxControlView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.showMessage(message)
		}
	}

	/**
	 * Only the latest instance stays in the queue, because of the single strategy, so at most one
	 * is replayed.
	 */
	inner class SetStateCommand internal constructor(
		val state: CashboxControlState
	) : ViewCommand<CashboxControlView>("setState", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CashboxControlView) {
			view.setState(state)
		}
	}
}
