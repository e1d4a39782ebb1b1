/*
 * An empty class that OrderListView.setState receives as the screen's state.
 */
package ru.zenrenix.www.order.orderlist.domain

class OrderListState
