/*
 * An empty class that OrdersHistoryMapView.setState receives as the screen's state.
 */
package ru.zenrenix.www.ordershistory.ordershistorymap.domain

class OrdersHistoryMapState
