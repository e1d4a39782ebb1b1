/*
 * Declares no fields; MapLayerPickerView.setState takes it as the state.
 */
package ru.zenrenix.www.map.maplayerpicker.domain

class MapLayerPickerState
