/*
 * State type without fields that CategoryMessagesView.setState receives.
 */
package ru.zenrenix.www.categorymessage.list.categorymessages.domain

class CategoryMessagesState
