/*
 * Item type with no fields used in TemplateMessagesView lists and dialogs.
 */
package ru.zenrenix.www.chat.templatemessages.presentation.adapter

class TemplateMessageItem
