/*
 * An empty class that RegularOrderView.renderInformationMessage receives as the message.
 */
package ru.zenrenix.www.order.core.presentation.render

class OrderInformationMessageItem
