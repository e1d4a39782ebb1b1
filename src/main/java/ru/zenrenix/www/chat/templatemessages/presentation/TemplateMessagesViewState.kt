/*
 * Buffers and forwards calls for the template messages screen. Each TemplateMessagesView method
 * wraps its arguments in an inner command object, passes it through the inherited viewCommands
 * queue and then runs it on every attached view. The command's strategy decides what the queue
 * keeps, so a view that attaches later is brought up to date from the queue rather than by the
 * caller. The list, both visibility flags and the state keep only their newest command, while the
 * edit dialog, delete dialog and close commands stay queued only until a view has run them.
 */
package ru.zenrenix.www.chat.templatemessages.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.chat.templatemessages.domain.TemplateMessagesState
import ru.zenrenix.www.chat.templatemessages.presentation.adapter.TemplateMessageItem

/**
 * Each override follows the same order. beforeApply records the command before the hasNotView
 * check, so a call made while no view is attached is queued for replay instead of lost. afterApply
 * runs only after the attached views have received the call.
 */
class `TemplateMessagesView$$State` : MvpViewState<TemplateMessagesView>(), TemplateMessagesView {

    override fun renderList(list: List<TemplateMessageItem>) {
        val command = RenderListCommand(list)
        // Under AddToEndSingleStrategy this removes any earlier RenderListCommand and appends this
        // one. For example, after three renderList calls with no view attached, only the third
        // list is replayed when a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderList(list) }
        viewCommands.afterApply(command)
    }

    override fun renderEmptyTemplatesVisibility(isVisible: Boolean) {
        val command = RenderEmptyTemplatesVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderEmptyTemplatesVisibility(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun renderProgressBarVisibility(isVisible: Boolean) {
        val command = RenderProgressBarVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderProgressBarVisibility(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun showEditTemplateDialog(item: TemplateMessageItem) {
        val command = ShowEditTemplateDialogCommand(item)
        // OneExecutionStateStrategy appends the command here and removes it in afterApply. If no
        // view is attached, the dialog opens as soon as one attaches. Once it has been shown, a
        // view that attaches later does not reopen it.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showEditTemplateDialog(item) }
        viewCommands.afterApply(command)
    }

    override fun showDeleteTemplateDialog(item: TemplateMessageItem) {
        val command = ShowDeleteTemplateDialogCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showDeleteTemplateDialog(item) }
        viewCommands.afterApply(command)
    }

    override fun closeWithResult(template: String) {
        val command = CloseWithResultCommand(template)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.closeWithResult(template) }
        viewCommands.afterApply(command)
    }

    override fun setState(state: TemplateMessagesState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string matches the view method's name, and the strategy class given here decides how
     * the queue treats this command.
     */
    inner class RenderListCommand(val list: List<TemplateMessageItem>)
        : ViewCommand<TemplateMessagesView>("renderList", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TemplateMessagesView) = mvpView.renderList(list)
    }

    inner class RenderEmptyTemplatesVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<TemplateMessagesView>("renderEmptyTemplatesVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TemplateMessagesView) = mvpView.renderEmptyTemplatesVisibility(isVisible)
    }

    inner class RenderProgressBarVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<TemplateMessagesView>("renderProgressBarVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TemplateMessagesView) = mvpView.renderProgressBarVisibility(isVisible)
    }

    inner class ShowEditTemplateDialogCommand(val item: TemplateMessageItem)
        : ViewCommand<TemplateMessagesView>("showEditTemplateDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TemplateMessagesView) = mvpView.showEditTemplateDialog(item)
    }

    inner class ShowDeleteTemplateDialogCommand(val item: TemplateMessageItem)
        : ViewCommand<TemplateMessagesView>("showDeleteTemplateDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TemplateMessagesView) = mvpView.showDeleteTemplateDialog(item)
    }

    inner class CloseWithResultCommand(val template: String)
        : ViewCommand<TemplateMessagesView>("closeWithResult", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TemplateMessagesView) = mvpView.closeWithResult(template)
    }

    inner class SetStateCommand(val state: TemplateMessagesState)
        : ViewCommand<TemplateMessagesView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TemplateMessagesView) = mvpView.setState(state)
    }
}
