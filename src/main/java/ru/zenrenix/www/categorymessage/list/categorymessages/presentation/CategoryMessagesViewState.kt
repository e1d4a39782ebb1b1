/*
 * Queues each call on CategoryMessagesView as a Moxy command and forwards it to every attached
 * view, so views that detach and reattach get the current screen back from viewCommands. Every
 * method builds a command and hands it to beforeApply so its strategy can edit the queue. It then
 * returns early if no view is attached, invokes the method on each view, and finishes with
 * afterApply. Rendering calls and setState use AddToEndSingleStrategy and keep only their newest
 * command. The navigation calls use OneExecutionStateStrategy and are discarded once delivered.
 */
package ru.zenrenix.www.categorymessage.list.categorymessages.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.categorymessage.list.categorymessages.domain.CategoryMessagesState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

class `CategoryMessagesView$$State` : MvpViewState<CategoryMessagesView>(), CategoryMessagesView {

    /**
     * Queueing happens before the view check, so the early return does not lose the call. The
     * command waits in viewCommands until a view attaches.
     */
    override fun renderList(list: List<BaseListItem>) {
        val command = RenderListCommand(list)
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.renderList(list)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderListCommand internal constructor(
        val list: List<BaseListItem>
    ) : ViewCommand<CategoryMessagesView>(
        "renderList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.renderList(list)
        }
    }

    /**
     * Example: calling renderProgressBar(true) and then renderProgressBar(false) while no view is
     * attached leaves only the false command. The reattached view therefore sees the bar hidden
     * rather than receiving both values in turn.
     */
    override fun renderProgressBar(isVisible: Boolean) {
        val command = RenderProgressBarCommand(isVisible)
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.renderProgressBar(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderProgressBarCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<CategoryMessagesView>(
        "renderProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.renderProgressBar(isVisible)
        }
    }

    /**
     * This call has its own command class and tag, separate from renderProgressBar. The two flags
     * are therefore kept independently in the queue even though both carry a single Boolean.
     */
    override fun renderAddCategory(isVisible: Boolean) {
        val command = RenderAddCategoryCommand(isVisible)
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.renderAddCategory(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderAddCategoryCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<CategoryMessagesView>(
        "renderAddCategory",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.renderAddCategory(isVisible)
        }
    }

    /**
     * A call made while detached is run once when a view next attaches. afterApply then removes
     * it, so a later reattach does not open the news screen again.
     */
    override fun showNews() {
        val command = ShowNewsCommand()
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.showNews()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewsCommand internal constructor() : ViewCommand<CategoryMessagesView>(
        "showNews",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.showNews()
        }
    }

    override fun showSystemMessages() {
        val command = ShowSystemMessagesCommand()
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.showSystemMessages()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSystemMessagesCommand internal constructor() : ViewCommand<CategoryMessagesView>(
        "showSystemMessages",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.showSystemMessages()
        }
    }

    override fun showChatOperators() {
        val command = ShowChatOperatorsCommand()
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.showChatOperators()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowChatOperatorsCommand internal constructor() : ViewCommand<CategoryMessagesView>(
        "showChatOperators",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.showChatOperators()
        }
    }

    override fun showChatDrivers() {
        val command = ShowChatDriversCommand()
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.showChatDrivers()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowChatDriversCommand internal constructor() : ViewCommand<CategoryMessagesView>(
        "showChatDrivers",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.showChatDrivers()
        }
    }

    /**
     * Both driverId and driverName are captured in ShowChatDriverCommand. If no view is attached
     * at call time, the navigation can be replayed later with the same arguments.
     */
    override fun showChatDriver(driverId: Long, driverName: String) {
        val command = ShowChatDriverCommand(driverId, driverName)
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.showChatDriver(driverId, driverName)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowChatDriverCommand internal constructor(
        val driverId: Long,
        val driverName: String
    ) : ViewCommand<CategoryMessagesView>(
        "showChatDriver",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.showChatDriver(driverId, driverName)
        }
    }

    /**
     * This follows the same one-shot handling as the other navigation calls. Repeated calls each
     * queue their own command, so two calls made while detached both run on attach.
     */
    override fun showAddCategoryMessage() {
        val command = ShowAddCategoryMessageCommand()
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddCategoryMessage()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddCategoryMessageCommand internal constructor() : ViewCommand<CategoryMessagesView>(
        "showAddCategoryMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.showAddCategoryMessage()
        }
    }

    /**
     * Each setState replaces its previous command and moves it to the end of the queue. On
     * reattach, the newest state is applied after any commands queued before it.
     */
    override fun setState(state: CategoryMessagesState) {
        val command =
            SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (this@`CategoryMessagesView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.setState(state)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStateCommand internal constructor(
        val state: CategoryMessagesState
    ) : ViewCommand<CategoryMessagesView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CategoryMessagesView) {
            view.setState(state)
        }
    }
}
