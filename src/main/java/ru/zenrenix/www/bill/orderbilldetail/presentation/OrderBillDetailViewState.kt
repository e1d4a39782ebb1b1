/*
 * Records each OrderBillDetailView call as a Moxy command and forwards it to the views attached
 * right now. Every method queues its command with beforeApply, returns early if no view is
 * attached, calls each view, and then runs afterApply. The bill number and date, rows, enabled
 * category and state are each kept as the newest command of their kind and replayed when a view
 * attaches, while an error message is delivered once and then dropped.
 */
package ru.zenrenix.www.bill.orderbilldetail.presentation

import java.time.LocalDateTime
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.bill.orderbilldetail.domain.OrderBillDetailCategory
import ru.zenrenix.www.bill.orderbilldetail.domain.OrderBillDetailState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

class `OrderBillDetailView$$State` : MvpViewState<OrderBillDetailView>(), OrderBillDetailView {

    /**
     * Calling again with another bill number and date replaces the stored command, so only the
     * latest pair reaches a view attached afterwards.
     */
    override fun renderBillNumberAndDate(billNumber: Int, date: LocalDateTime) {
        val command = RenderBillNumberAndDateCommand(billNumber, date)
        viewCommands.beforeApply(command)

        // Skipping afterApply here leaves even a one-execution error message queued for the next
        // view to attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderBillNumberAndDate(billNumber, date)
        }

        viewCommands.afterApply(command)
    }

    /**
     * An empty list is stored and replayed like any other, replacing the previous rows command.
     */
    override fun renderBillRows(list: List<BaseListItem>) {
        val command = RenderBillRowsCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderBillRows(list)
        }

        viewCommands.afterApply(command)
    }

    override fun renderBillEnabledRows(category: OrderBillDetailCategory) {
        val command = RenderBillEnabledRowsCommand(category)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderBillEnabledRows(category)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Errors use OneExecutionStateStrategy: they are shown to the views attached now, or to the
     * next one to attach, then removed so a later attach does not show them again.
     */
    override fun showErrorMessage(errorMessage: String) {
        val command = ShowErrorMessageCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorMessage(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest state is kept for replay.
     */
    override fun setState(state: OrderBillDetailState) {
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

    /**
     * Both fields are replayed together by apply, so the number and date always arrive as one
     * pair.
     */
    inner class RenderBillNumberAndDateCommand internal constructor(
        val billNumber: Int,
        val date: LocalDateTime
    ) : ViewCommand<OrderBillDetailView>(
        "renderBillNumberAndDate",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: OrderBillDetailView) {
            view.renderBillNumberAndDate(billNumber, date)
        }
    }

    inner class RenderBillRowsCommand internal constructor(val list: List<BaseListItem>) : ViewCommand<OrderBillDetailView>(
        "renderBillRows",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: OrderBillDetailView) {
            view.renderBillRows(list)
        }
    }

    inner class RenderBillEnabledRowsCommand internal constructor(val category: OrderBillDetailCategory) : ViewCommand<OrderBillDetailView>(
        "renderBillEnabledRows",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: OrderBillDetailView) {
            view.renderBillEnabledRows(category)
        }
    }

    /**
     * The only command in this class that is dropped after delivery.
     */
    inner class ShowErrorMessageCommand internal constructor(val errorMessage: String) : ViewCommand<OrderBillDetailView>(
        "showErrorMessage",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OrderBillDetailView) {
            view.showErrorMessage(errorMessage)
        }
    }

    inner class SetStateCommand internal constructor(val state: OrderBillDetailState) : ViewCommand<OrderBillDetailView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: OrderBillDetailView) {
            view.setState(state)
        }
    }
}
