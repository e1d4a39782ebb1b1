/*
 * An empty class that OrdersHistoryChatView.setState receives as the screen's state.
 */
package ru.zenrenix.www.ordershistory.orderhistorychat.domain

class OrdersHistoryChatState
