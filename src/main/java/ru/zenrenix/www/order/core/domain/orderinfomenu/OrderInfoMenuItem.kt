/*
 * An empty class, listed in OrderInfoMenuView.renderMenu as the menu's entries.
 */
package ru.zenrenix.www.order.core.domain.orderinfomenu

class OrderInfoMenuItem
