/*
 * Declares no fields; TmNavigatorView.renderHeatMap takes a list of them.
 */
package ru.zenrenix.www.core.domain.usecase.heatmap

class HeatMapZone
