/*
 * Sets the contract for choosing a refuse reason. The presenter draws the reason list, shows or
 * hides a comment field with its text, and enables the done button. closeWithResult returns the
 * chosen reason id and the comment together.
 */
package ru.zenrenix.www.order.refusereason.presentation

import moxy.MvpView
import ru.zenrenix.www.order.refusereason.domain.RefuseReasonState
import ru.zenrenix.www.order.refusereason.presentation.adapter.RefuseReasonItem

interface RefuseReasonView : MvpView {
    fun renderList(list: List<RefuseReasonItem>)
    fun renderComment(isVisible: Boolean, comment: String)
    fun renderButtonDone(isEnabled: Boolean)
    fun closeWithResult(refuseReasonId: Int, refuseReasonComment: String)
    fun setState(state: RefuseReasonState)
}
