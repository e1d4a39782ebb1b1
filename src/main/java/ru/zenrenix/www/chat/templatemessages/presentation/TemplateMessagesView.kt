/*
 * Lets a Moxy presenter list template messages and show the empty and progress states. It can also
 * open edit or delete dialogs for one item and close, handing back the chosen template text.
 */
package ru.zenrenix.www.chat.templatemessages.presentation

import moxy.MvpView
import ru.zenrenix.www.chat.templatemessages.domain.TemplateMessagesState
import ru.zenrenix.www.chat.templatemessages.presentation.adapter.TemplateMessageItem

interface TemplateMessagesView : MvpView {
    fun renderList(list: List<TemplateMessageItem>)
    fun renderEmptyTemplatesVisibility(isVisible: Boolean)
    fun renderProgressBarVisibility(isVisible: Boolean)
    fun showEditTemplateDialog(item: TemplateMessageItem)
    fun showDeleteTemplateDialog(item: TemplateMessageItem)
    fun closeWithResult(template: String)
    fun setState(state: TemplateMessagesState)
}
