/*
 * An empty class that OrdersHistoryDetailView.setState receives as the screen's state.
 */
package ru.zenrenix.www.ordershistory.ordershistorydetail.domain

class OrdersHistoryDetailState
