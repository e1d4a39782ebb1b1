/*
 * Declares no fields; MapPointPickerView.setState takes it as the state.
 */
package ru.zenrenix.www.map.mappointpicker.domain

class MapPointPickerState
