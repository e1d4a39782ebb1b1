/*
 * An empty class; RefuseReasonView.renderList draws a list of them.
 */
package ru.zenrenix.www.order.refusereason.presentation.adapter

class RefuseReasonItem
