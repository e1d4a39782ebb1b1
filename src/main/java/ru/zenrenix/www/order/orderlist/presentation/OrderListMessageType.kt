/*
 * An empty class that OrderListView.renderTextInformation receives as the message kind.
 */
package ru.zenrenix.www.order.orderlist.presentation

class OrderListMessageType
