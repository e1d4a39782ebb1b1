/*
 * Lets a Moxy presenter render message categories with progress and an add option. It can open
 * news, system messages, operator or driver chats, one driver's chat by id and name, or the add
 * screen.
 */
package ru.zenrenix.www.categorymessage.list.categorymessages.presentation

import moxy.MvpView
import ru.zenrenix.www.categorymessage.list.categorymessages.domain.CategoryMessagesState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface CategoryMessagesView : MvpView {
    fun renderList(list: List<BaseListItem>)
    fun renderProgressBar(isVisible: Boolean)
    fun renderAddCategory(isVisible: Boolean)
    fun showNews()
    fun showSystemMessages()
    fun showChatOperators()
    fun showChatDrivers()
    fun showChatDriver(driverId: Long, driverName: String)
    fun showAddCategoryMessage()
    fun setState(state: CategoryMessagesState)
}
