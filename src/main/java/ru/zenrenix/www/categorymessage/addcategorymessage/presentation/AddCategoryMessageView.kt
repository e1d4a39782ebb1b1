/*
 * Lets a Moxy presenter list the categories that can be added and enable the add button. It can
 * also open the operators chat, the drivers chat, or a chat with one driver.
 */
package ru.zenrenix.www.categorymessage.addcategorymessage.presentation

import moxy.MvpView
import ru.zenrenix.www.categorymessage.addcategorymessage.domain.AddCategoryMessageDriver
import ru.zenrenix.www.categorymessage.addcategorymessage.domain.AddCategoryMessageState
import ru.zenrenix.www.categorymessage.addcategorymessage.presentation.adapter.AddCategoryMessageItem

interface AddCategoryMessageView : MvpView {
    fun renderList(list: List<AddCategoryMessageItem>)
    fun renderButtonAddCategory(isEnabled: Boolean)
    fun showChatOperators()
    fun showChatDrivers()
    fun showChatDriver(driver: AddCategoryMessageDriver)
    fun setState(state: AddCategoryMessageState)
}
