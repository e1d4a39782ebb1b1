/*
 * An empty class that OrdersHistoryListView.setState receives as the screen's state.
 */
package ru.zenrenix.www.ordershistory.ordershistorylist.domain

class OrdersHistoryState
