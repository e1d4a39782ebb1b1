/*
 * A class with no properties or methods; it holds no data.
 */
package ru.zenrenix.www.core.data.ordershistory

class OrderHistoryItem
