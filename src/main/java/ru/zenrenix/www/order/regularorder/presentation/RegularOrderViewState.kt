package ru.zenrenix.www.order.regularorder.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoType
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoTypeMenuItem
import ru.zenrenix.www.order.core.presentation.render.OrderInformationMessageItem
import ru.zenrenix.www.order.regularorder.domain.RegularOrderState

/**
 * Every call becomes a queued command. Render calls and setState keep only their latest values,
 * while dialogs, stat events and finish run a single time each.
 */
class `RegularOrderView$$State` : MvpViewState<RegularOrderView>(), RegularOrderView {

    override fun renderRefuseButton(isVisible: Boolean, totalTime: Long, currentTime: Long) {

        val command = RenderRefuseButtonCommand(isVisible, totalTime, currentTime)
        // This is queued before the view check, so a refuse-button update made while no view is
        // attached is still shown on attach.
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderRefuseButton(isVisible, totalTime, currentTime) }
        // This is reached only after delivery. One-shot commands leave the queue here, while
        // render commands stay for the next attach.
        this.viewCommands.afterApply(command)
    }

    override fun renderDelayedAccept(isVisible: Boolean, totalTime: Long, currentTime: Long) {

        val command = RenderDelayedAcceptCommand(isVisible, totalTime, currentTime)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderDelayedAccept(isVisible, totalTime, currentTime) }
        this.viewCommands.afterApply(command)
    }

    override fun renderToolbar(isVisible: Boolean) {

        val command = RenderToolbarCommand(isVisible)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderToolbar(isVisible) }
        this.viewCommands.afterApply(command)
    }

    override fun renderTopPanel(item: RegularOrderTopPanelItem) {
        val command = RenderTopPanelCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderTopPanel(item) }
        viewCommands.afterApply(command)
    }

    override fun renderInformationMessage(messageItem: OrderInformationMessageItem) {
        val command = RenderInformationMessageCommand(messageItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderInformationMessage(messageItem) }
        viewCommands.afterApply(command)
    }

    override fun renderMessageNoAccessibleOrders(isVisible: Boolean) {
        val command = RenderMessageNoAccessibleOrdersCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderMessageNoAccessibleOrders(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun renderOrderInfo(
        orderId: Int,
        orderCategory: OrderCategory,
        orderInfoTypes: List<OrderInfoType>
    ) {
        val command = RenderOrderInfoCommand(orderId, orderCategory, orderInfoTypes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderOrderInfo(orderId, orderCategory, orderInfoTypes) }
        viewCommands.afterApply(command)
    }

    override fun renderOrderInfoMenu(
        orderId: Int,
        orderCategory: OrderCategory,
        menuItems: List<OrderInfoTypeMenuItem>
    ) {
        val command = RenderOrderInfoMenuCommand(orderId, orderCategory, menuItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderOrderInfoMenu(orderId, orderCategory, menuItems) }
        viewCommands.afterApply(command)
    }

    override fun renderAccentButton(item: RegularOrderAccentButtonItem) {
        val command = RenderAccentButtonCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderAccentButton(item) }
        viewCommands.afterApply(command)
    }

    override fun renderMinuteButtons(isVisible: Boolean, minutes: List<Int>) {
        val command = RenderMinuteButtonsCommand(isVisible, minutes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderMinuteButtons(isVisible, minutes) }
        viewCommands.afterApply(command)
    }

    /**
     * The dialog command is one-shot, so a view recreated after it was shown does not open the
     * dialog again.
     */
    override fun showAcceptOrderDialog(minute: Int) {
        val command = ShowAcceptOrderDialogCommand(minute)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAcceptOrderDialog(minute) }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialogRefuseOrder() {
        val command = ShowMessageDialogRefuseOrderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageDialogRefuseOrder() }
        viewCommands.afterApply(command)
    }

    override fun closeMessageDialogRefuseOrder() {
        val command = CloseMessageDialogRefuseOrderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeMessageDialogRefuseOrder() }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are both one-shot and queued in call order. If both arrive while no view is
     * attached, the replay shows and then hides the dialog, leaving it closed.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressDialog() }
        viewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot, so the event is reported once. A recreated view does not resend it, and an
     * event sent with no view waits for the next attach.
     */
    override fun sendStatEvent(eventModel: EventModel) {

        val command = SendStatEventCommand(eventModel)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.sendStatEvent(eventModel) }
        this.viewCommands.afterApply(command)
    }

    /**
     * One-shot: a finish requested with no view attached runs when a view attaches, and never
     * again after that.
     */
    override fun finish() {
        val command = FinishCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finish() }
        viewCommands.afterApply(command)
    }

    override fun setState(state: RegularOrderState) {

        val command = SetStateCommand(state)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setState(state) }
        this.viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single: each call replaces the earlier one, so replay restores only the last
     * visibility flag and time pair, not each past update.
     */
    inner class RenderRefuseButtonCommand(
        val isVisible: Boolean,
        val totalTime: Long,
        val currentTime: Long

    ) : ViewCommand<RegularOrderView>(
        "renderRefuseButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.renderRefuseButton(
            isVisible,
            totalTime,
            currentTime
        )
    }

    inner class RenderDelayedAcceptCommand(
        val isVisible: Boolean,
        val totalTime: Long,
        val currentTime: Long

    ) : ViewCommand<RegularOrderView>(
        "renderDelayedAccept",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.renderDelayedAccept(
            isVisible,
            totalTime,
            currentTime
        )
    }

    inner class RenderToolbarCommand(
        val isVisible: Boolean

    ) : ViewCommand<RegularOrderView>(
        "renderToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.renderToolbar(isVisible)
    }

    inner class RenderTopPanelCommand(
        val item: RegularOrderTopPanelItem
    ) : ViewCommand<RegularOrderView>(
        "renderTopPanel",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.renderTopPanel(item)
    }

    inner class RenderInformationMessageCommand(
        val messageItem: OrderInformationMessageItem
    ) : ViewCommand<RegularOrderView>(
        "renderInformationMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) =
            mvpView.renderInformationMessage(messageItem)
    }

    inner class RenderMessageNoAccessibleOrdersCommand(
        val isVisible: Boolean
    ) : ViewCommand<RegularOrderView>(
        "renderMessageNoAccessibleOrders",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) =
            mvpView.renderMessageNoAccessibleOrders(isVisible)
    }

    /**
     * The earlier command of this kind is replaced whatever its orderId, so only the most recent
     * order info is replayed.
     */
    inner class RenderOrderInfoCommand(
        val orderId: Int,
        val orderCategory: OrderCategory,
        val orderInfoTypes: List<OrderInfoType>
    ) : ViewCommand<RegularOrderView>(
        "renderOrderInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) =
            mvpView.renderOrderInfo(orderId, orderCategory, orderInfoTypes)
    }

    /**
     * The menu follows the same rule, so a replay gives the last menu only, even if it belongs to
     * a different orderId than an earlier call.
     */
    inner class RenderOrderInfoMenuCommand(
        val orderId: Int,
        val orderCategory: OrderCategory,
        val menuItems: List<OrderInfoTypeMenuItem>
    ) : ViewCommand<RegularOrderView>(
        "renderOrderInfoMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) =
            mvpView.renderOrderInfoMenu(orderId, orderCategory, menuItems)
    }

    inner class RenderAccentButtonCommand(
        val item: RegularOrderAccentButtonItem
    ) : ViewCommand<RegularOrderView>(
        "renderAccentButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) =
            mvpView.renderAccentButton(item)
    }

    inner class RenderMinuteButtonsCommand(
        val isVisible: Boolean,
        val minutes: List<Int>
    ) : ViewCommand<RegularOrderView>(
        "renderMinuteButtons",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) =
            mvpView.renderMinuteButtons(isVisible, minutes)
    }

    inner class ShowAcceptOrderDialogCommand(
        val minute: Int

    ) : ViewCommand<RegularOrderView>(
        "showAcceptOrderDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.showAcceptOrderDialog(minute)
    }

    /**
     * The command takes no arguments, yet every call queues its own command. Two calls made with
     * no view attached replay as two dialog openings.
     */
    inner class ShowMessageDialogRefuseOrderCommand : ViewCommand<RegularOrderView>(
        "showMessageDialogRefuseOrder",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.showMessageDialogRefuseOrder()
    }

    inner class CloseMessageDialogRefuseOrderCommand : ViewCommand<RegularOrderView>(
        "closeMessageDialogRefuseOrder",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.closeMessageDialogRefuseOrder()
    }

    inner class ShowProgressDialogCommand : ViewCommand<RegularOrderView>(
        "showProgressDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.showProgressDialog()
    }

    inner class HideProgressDialogCommand : ViewCommand<RegularOrderView>(
        "hideProgressDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.hideProgressDialog()
    }

    inner class SendStatEventCommand(
        val eventModel: EventModel
    ) : ViewCommand<RegularOrderView>(
        "sendStatEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.sendStatEvent(eventModel)
    }

    inner class FinishCommand : ViewCommand<RegularOrderView>(
        "finish",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.finish()
    }

    /**
     * Only the newest state is kept, so a reattached view receives the last state instead of the
     * sequence of changes.
     */
    inner class SetStateCommand(
        val state: RegularOrderState
    ) : ViewCommand<RegularOrderView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RegularOrderView) = mvpView.setState(state)
    }
}
