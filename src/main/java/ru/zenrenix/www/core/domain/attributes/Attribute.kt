/*
 * A class with no properties or methods; it holds no values.
 */
package ru.zenrenix.www.core.domain.attributes

class Attribute
