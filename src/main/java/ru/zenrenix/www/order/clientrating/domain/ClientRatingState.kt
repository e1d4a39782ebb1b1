/*
 * An empty class that ClientRatingView.setState receives as the screen's state.
 */
package ru.zenrenix.www.order.clientrating.domain

class ClientRatingState
