/*
 * State type without fields that AddCategoryMessageView.setState receives.
 */
package ru.zenrenix.www.categorymessage.addcategorymessage.domain

class AddCategoryMessageState
