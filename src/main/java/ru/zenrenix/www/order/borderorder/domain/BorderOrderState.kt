/*
 * An empty class that BorderOrderView.setState receives as the screen's state.
 */
package ru.zenrenix.www.order.borderorder.domain

class BorderOrderState
