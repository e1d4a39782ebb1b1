/*
 * An empty class that RefuseReasonView.setState receives as the screen's state.
 */
package ru.zenrenix.www.order.refusereason.domain

class RefuseReasonState
