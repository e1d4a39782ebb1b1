/*
 * A class with no properties or methods; it carries no line data.
 */
package ru.zenrenix.www.core.presentation.printer

class PrintLine
