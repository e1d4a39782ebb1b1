/*
 * Declares no fields; TmNavigatorView.renderOrderHistoryButton takes it as an argument.
 */
package ru.zenrenix.www.core.domain.locale

class LocaleSettings
