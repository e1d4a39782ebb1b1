/*
 * Sets the contract for client rating: enable the done button, close with a result, and take the
 * screen state.
 */
package ru.zenrenix.www.order.clientrating.presentation

import moxy.MvpView
import ru.zenrenix.www.order.clientrating.domain.ClientRatingState

interface ClientRatingView : MvpView {
    fun renderButtonDone(isEnabled: Boolean)
    fun closeWithResult()
    fun setState(state: ClientRatingState)
}
