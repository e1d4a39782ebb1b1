/*
 * State type without fields that TemplateMessagesView.setState receives.
 */
package ru.zenrenix.www.chat.templatemessages.domain

class TemplateMessagesState
