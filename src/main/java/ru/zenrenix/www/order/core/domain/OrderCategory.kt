/*
 * An empty class that RegularOrderView's order info and menu calls take.
 */
package ru.zenrenix.www.order.core.domain

class OrderCategory
