/*
 * Declares no fields; MapLayerPickerView receives and returns it as theme.
 */
package ru.zenrenix.www.core.domain.map

class MapTheme
