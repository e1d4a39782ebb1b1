/*
 * Driver type with no fields that AddCategoryMessageView.showChatDriver takes.
 */
package ru.zenrenix.www.categorymessage.addcategorymessage.domain

class AddCategoryMessageDriver
