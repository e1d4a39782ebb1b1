/*
 * Type with no fields that the cashbox views pass to close.
 */
package ru.zenrenix.www.cashbox.control

class OperationType
