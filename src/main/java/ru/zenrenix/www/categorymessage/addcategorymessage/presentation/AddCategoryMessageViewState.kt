/*
 * Records each call on AddCategoryMessageView as a Moxy command in viewCommands and forwards it to
 * each attached view, so a view that attaches later can be brought up to date by replaying the
 * queue. Each method follows the same order: it builds a command, lets the command's strategy
 * reshape the queue in beforeApply, stops if no view is attached, calls every view, and then runs
 * afterApply. The list, button and state commands use AddToEndSingleStrategy, so only the latest
 * of each kind is kept. The three chat commands use OneExecutionStateStrategy, so each is
 * delivered once and then dropped.
 */
package ru.zenrenix.www.categorymessage.addcategorymessage.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.categorymessage.addcategorymessage.domain.AddCategoryMessageDriver
import ru.zenrenix.www.categorymessage.addcategorymessage.domain.AddCategoryMessageState
import ru.zenrenix.www.categorymessage.addcategorymessage.presentation.adapter.AddCategoryMessageItem

class `AddCategoryMessageView$$State` : MvpViewState<AddCategoryMessageView>(), AddCategoryMessageView {

    /**
     * beforeApply runs before the view check, so the command is queued even when no view is
     * attached. A list rendered while detached is still shown once a view attaches.
     */
    override fun renderList(list: List<AddCategoryMessageItem>) {
        val command = RenderListCommand(list)
        viewCommands.beforeApply(command)

        if (this@`AddCategoryMessageView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.renderList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the list passed to renderList. Under AddToEndSingleStrategy a second renderList call
     * replaces the first in the queue, so after renderList(a) and then renderList(b) while
     * detached, only b is replayed.
     */
    inner class RenderListCommand internal constructor(
        val list: List<AddCategoryMessageItem>
    ) : ViewCommand<AddCategoryMessageView>(
        "renderList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AddCategoryMessageView) {
            view.renderList(list)
        }
    }

    override fun renderButtonAddCategory(isEnabled: Boolean) {
        val command = RenderButtonAddCategoryCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (this@`AddCategoryMessageView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.renderButtonAddCategory(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    inner class RenderButtonAddCategoryCommand internal constructor(
        val isEnabled: Boolean
    ) : ViewCommand<AddCategoryMessageView>(
        "renderButtonAddCategory",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AddCategoryMessageView) {
            view.renderButtonAddCategory(isEnabled)
        }
    }

    /**
     * Without a view, the command stays queued and is run once on the next attach. afterApply then
     * removes it, so a later attach does not open the chat screen again.
     */
    override fun showChatOperators() {
        val command = ShowChatOperatorsCommand()
        viewCommands.beforeApply(command)

        if (this@`AddCategoryMessageView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.showChatOperators()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowChatOperatorsCommand internal constructor() : ViewCommand<AddCategoryMessageView>(
        "showChatOperators",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AddCategoryMessageView) {
            view.showChatOperators()
        }
    }

    override fun showChatDrivers() {
        val command = ShowChatDriversCommand()
        viewCommands.beforeApply(command)

        if (this@`AddCategoryMessageView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.showChatDrivers()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowChatDriversCommand internal constructor() : ViewCommand<AddCategoryMessageView>(
        "showChatDrivers",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AddCategoryMessageView) {
            view.showChatDrivers()
        }
    }

    /**
     * The driver object stays referenced by the queued ShowChatDriverCommand until a view runs the
     * command and it is dropped.
     */
    override fun showChatDriver(driver: AddCategoryMessageDriver) {
        val command = ShowChatDriverCommand(driver)
        viewCommands.beforeApply(command)

        if (this@`AddCategoryMessageView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.showChatDriver(driver)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowChatDriverCommand internal constructor(
        val driver: AddCategoryMessageDriver
    ) : ViewCommand<AddCategoryMessageView>(
        "showChatDriver",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AddCategoryMessageView) {
            view.showChatDriver(driver)
        }
    }

    /**
     * setState is kept like renderList: only the most recent state survives in the queue and is
     * reapplied on each attach.
     */
    override fun setState(state: AddCategoryMessageState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (this@`AddCategoryMessageView$$State`.hasNotView()) {
            return
        }

        for (view in views) {
            view.setState(state)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStateCommand internal constructor(
        val state: AddCategoryMessageState
    ) : ViewCommand<AddCategoryMessageView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AddCategoryMessageView) {
            view.setState(state)
        }
    }
}
