/*
 * Records each call a presenter makes on an order-info-menu view as a command object and forwards
 * it to every attached view, so a view that attaches later can be brought up to date. Each method
 * builds its command, hands it to the command queue through beforeApply, returns if no view is
 * attached, and otherwise calls the same method on each attached view before reporting completion
 * through afterApply. The strategy named in each command decides what stays in the queue:
 * renderMenu and setState keep only their latest call for replay, while the one-shot actions are
 * dropped once a view has run them.
 */
package ru.zenrenix.www.order.core.presentation.orderinfomenu

import android.net.Uri

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.order.core.domain.orderinfomenu.OrderInfoMenuItem
import ru.zenrenix.www.order.core.domain.orderinfomenu.OrderInfoMenuState

// Moxy locates the view state by its generated class name.
class `OrderInfoMenuView$$State` : MvpViewState<OrderInfoMenuView>(), OrderInfoMenuView {

    /**
     * Holds the arguments of one renderMenu call so they can be replayed. AddToEndSingleStrategy
     * removes any earlier command of this class before appending, so two renderMenu calls made
     * while detached leave only the second in the queue.
     */
    inner class RenderMenuCommand(
        val isShowMenuUpDivider: Boolean,
        val items: List<OrderInfoMenuItem>
    ) : ViewCommand<OrderInfoMenuView>(
        "renderMenu",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * The queue calls apply when replaying to a newly attached view; it calls the view
         * directly, so replay does not queue the command a second time.
         */
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.renderMenu(isShowMenuUpDivider, items)
        }
    }

    override fun renderMenu(isShowMenuUpDivider: Boolean, items: List<OrderInfoMenuItem>) {
        val viewCommand = RenderMenuCommand(isShowMenuUpDivider, items)
        // Queued before the view check so the call is not lost when nothing is attached; the next
        // view to attach receives it on replay.
        viewCommands.beforeApply(viewCommand)

        // When no view is attached, afterApply is skipped, so the command stays queued until a
        // view attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same arguments.
        views.forEach {
            it.renderMenu(isShowMenuUpDivider, items)
        }

        // Under AddToEndSingleStrategy the command stays queued here, so a recreated view still
        // receives the last menu.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot command: OneExecutionStateStrategy appends it in beforeApply and removes it in
     * afterApply, so a recreated view does not open navigation again.
     */
    inner class ShowNavigatorCommand(val route: List<RoutePoint>) : ViewCommand<OrderInfoMenuView>(
        "showNavigator",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showNavigator(route)
        }
    }

    override fun showNavigator(route: List<RoutePoint>) {
        val viewCommand = ShowNavigatorCommand(route)
        // If no view is attached, the route waits in the queue, runs once when a view attaches,
        // and is then removed.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNavigator(route)
        }

        // Removes the command from the queue, so a view attached afterwards does not receive this
        // route.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The phone string is passed to the view unchanged.
     */
    inner class ShowCallPhoneCommand(val phone: String) : ViewCommand<OrderInfoMenuView>(
        "showCallPhone",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showCallPhone(phone)
        }
    }

    override fun showCallPhone(phone: String) {
        val viewCommand = ShowCallPhoneCommand(phone)
        // Repeated calls are not merged; three calls made while detached give the next view three
        // showCallPhone calls, in order.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCallPhone(phone)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Takes no arguments, but each call still creates a new instance, and each instance is queued
     * on its own.
     */
    inner class ShowCallToDispatcherCommand : ViewCommand<OrderInfoMenuView>(
        "showCallToDispatcher",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showCallToDispatcher()
        }
    }

    /**
     * Same flow as showNavigator: it runs now if a view is attached, otherwise once on the next
     * attach.
     */
    override fun showCallToDispatcher() {
        val viewCommand = ShowCallToDispatcherCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCallToDispatcher()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot command, so the alarm is not shown again when a view is recreated after it has run.
     */
    inner class ShowAlarmCommand : ViewCommand<OrderInfoMenuView>(
        "showAlarm",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showAlarm()
        }
    }

    override fun showAlarm() {
        val viewCommand = ShowAlarmCommand()
        viewCommands.beforeApply(viewCommand)

        // Example: showAlarm called twice while detached leaves both commands queued; on attach
        // the view runs showAlarm twice, and both are then removed.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlarm()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the contract Uri to the view unchanged.
     */
    inner class ShowLeaseContractCommand(val uri: Uri) : ViewCommand<OrderInfoMenuView>(
        "showLeaseContract",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showLeaseContract(uri)
        }
    }

    override fun showLeaseContract(uri: Uri) {
        val viewCommand = ShowLeaseContractCommand(uri)
        viewCommands.beforeApply(viewCommand)

        // A Uri sent while detached waits in the queue and is delivered once on attach.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLeaseContract(uri)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Passes the isCombineOrder flag through to the view unchanged.
     */
    inner class ShowTaximeterCommand(val isCombineOrder: Boolean) : ViewCommand<OrderInfoMenuView>(
        "showTaximeter",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showTaximeter(isCombineOrder)
        }
    }

    override fun showTaximeter(isCombineOrder: Boolean) {
        val viewCommand = ShowTaximeterCommand(isCombineOrder)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTaximeter(isCombineOrder)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Passes the isCombineOrder flag through to the view unchanged, like ShowTaximeterCommand.
     */
    inner class ShowHandSumCommand(val isCombineOrder: Boolean) : ViewCommand<OrderInfoMenuView>(
        "showHandSum",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showHandSum(isCombineOrder)
        }
    }

    override fun showHandSum(isCombineOrder: Boolean) {
        val viewCommand = ShowHandSumCommand(isCombineOrder)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showHandSum(isCombineOrder)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Opening and closing this dialog are separate one-shot commands, so their order in the queue
     * matters.
     */
    inner class ShowRefuseReasonDialogCommand : ViewCommand<OrderInfoMenuView>(
        "showRefuseReasonDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showRefuseReasonDialog()
        }
    }

    override fun showRefuseReasonDialog() {
        val viewCommand = ShowRefuseReasonDialogCommand()
        viewCommands.beforeApply(viewCommand)

        // If showRefuseReasonDialog and then closeRefuseReasonDialog are called while detached,
        // the attaching view receives show and then close.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showRefuseReasonDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Not merged with the show command: the close is queued behind any pending show and runs after
     * it.
     */
    inner class CloseRefuseReasonDialogCommand : ViewCommand<OrderInfoMenuView>(
        "closeRefuseReasonDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.closeRefuseReasonDialog()
        }
    }

    override fun closeRefuseReasonDialog() {
        val viewCommand = CloseRefuseReasonDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeRefuseReasonDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Like the refuse-reason pair, show and close are separate one-shot entries and run in the
     * order they were called.
     */
    inner class ShowMessageDialogRefuseOrderCommand : ViewCommand<OrderInfoMenuView>(
        "showMessageDialogRefuseOrder",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showMessageDialogRefuseOrder()
        }
    }

    override fun showMessageDialogRefuseOrder() {
        val viewCommand = ShowMessageDialogRefuseOrderCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageDialogRefuseOrder()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The close is queued behind any pending show and runs after it.
     */
    inner class CloseMessageDialogRefuseOrderCommand : ViewCommand<OrderInfoMenuView>(
        "closeMessageDialogRefuseOrder",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.closeMessageDialogRefuseOrder()
        }
    }

    override fun closeMessageDialogRefuseOrder() {
        val viewCommand = CloseMessageDialogRefuseOrderCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeMessageDialogRefuseOrder()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Runs on one attachment only; a recreated view does not show the message again.
     */
    inner class ShowMessageOperatorNotifiedCommand : ViewCommand<OrderInfoMenuView>(
        "showMessageOperatorNotified",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showMessageOperatorNotified()
        }
    }

    override fun showMessageOperatorNotified() {
        val viewCommand = ShowMessageOperatorNotifiedCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageOperatorNotified()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot command, so the failure message runs once rather than on every reattach.
     */
    inner class ShowMessageFailedGetLeaseContractCommand : ViewCommand<OrderInfoMenuView>(
        "showMessageFailedGetLeaseContract",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.showMessageFailedGetLeaseContract()
        }
    }

    override fun showMessageFailedGetLeaseContract() {
        val viewCommand = ShowMessageFailedGetLeaseContractCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageFailedGetLeaseContract()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * A one-shot finish issued while detached stays queued until a view attaches, which then runs
     * finish.
     */
    inner class FinishCommand : ViewCommand<OrderInfoMenuView>(
        "finish",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.finish()
        }
    }

    override fun finish() {
        val viewCommand = FinishCommand()
        viewCommands.beforeApply(viewCommand)

        // With no view attached, finish stays queued and runs on the next attach.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.finish()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest state: after setState(A) and then setState(B),
     * only B is replayed to a newly attached view.
     */
    inner class SetStateCommand(val state: OrderInfoMenuState) : ViewCommand<OrderInfoMenuView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OrderInfoMenuView) {
            mvpView.setState(state)
        }
    }

    override fun setState(state: OrderInfoMenuState) {
        val viewCommand = SetStateCommand(state)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setState(state)
        }

        // The command stays queued after delivery, so a recreated view is restored to the latest
        // state.
        viewCommands.afterApply(viewCommand)
    }

}
