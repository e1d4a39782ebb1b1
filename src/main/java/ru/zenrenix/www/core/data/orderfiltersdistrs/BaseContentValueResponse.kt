/*
 * A class with no properties or methods; it holds no content.
 */
package ru.zenrenix.www.core.data.orderfiltersdistrs

class BaseContentValueResponse
