/*
 * An empty class, listed in RegularOrderView.renderOrderInfoMenu as menu entries.
 */
package ru.zenrenix.www.order.core.domain.orderinfo

class OrderInfoTypeMenuItem
