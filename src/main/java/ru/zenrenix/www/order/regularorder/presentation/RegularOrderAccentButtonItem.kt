/*
 * An empty class that RegularOrderView.renderAccentButton receives to draw.
 */
package ru.zenrenix.www.order.regularorder.presentation

class RegularOrderAccentButtonItem
