/*
 * An empty class that RegularOrderView.setState receives as the screen's state.
 */
package ru.zenrenix.www.order.regularorder.domain

class RegularOrderState
