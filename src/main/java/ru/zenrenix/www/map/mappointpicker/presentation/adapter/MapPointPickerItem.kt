/*
 * Declares no fields; MapPointPickerView.renderAddressList takes a list of them.
 */
package ru.zenrenix.www.map.mappointpicker.presentation.adapter

class MapPointPickerItem
