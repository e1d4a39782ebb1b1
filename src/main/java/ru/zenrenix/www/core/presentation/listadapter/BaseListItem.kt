/*
 * Declares no fields; MapLayerPickerView.renderLayerList takes a list of them.
 */
package ru.zenrenix.www.core.presentation.listadapter

class BaseListItem
