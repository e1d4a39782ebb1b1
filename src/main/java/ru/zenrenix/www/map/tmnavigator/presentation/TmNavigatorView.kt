/*
 * The Moxy view contract for the navigator map screen: the presenter pushes layers, location, heat
 * maps, routes and road events into the view, and asks it to move the camera, open pickers and
 * show messages. Moxy sends these calls through its view state, so a presenter can issue them
 * while no view is attached.
 */
package ru.zenrenix.www.map.tmnavigator.presentation

import moxy.MvpView
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.core.domain.usecase.crewstate.CrewSystemState
import ru.zenrenix.www.core.domain.usecase.heatmap.HeatMapZone
import ru.zenrenix.www.core.domain.usecase.route.NavigatorRoutePoint
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorDriverPriority
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorDriverProfile
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorLayer
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorOrderStatistics
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorState

interface TmNavigatorView : MvpView {
    fun renderMapLayers(navigatorLayers: List<TmNavigatorLayer>)
    fun renderMyLocation(crewSystemState: CrewSystemState)
    /**
     * Heat maps, routes and road events each come with the id of the layer they belong to.
     */
    fun renderHeatMap(layerId: Long, heatMapZones: List<HeatMapZone>)
    /**
     * Route points and marker points arrive as separate lists, with the total distance and time as
     * the presenter computed them.
     */
    fun renderRoute(layerId: Long, routePoints: List<NavigatorRoutePoint>, routePointMarkers: List<NavigatorRoutePoint>, routeDistance: Float, routeTime: Int)
    fun renderRoadEvents(layerId: Long, routeEvents: List<NavigatorRoutePoint>)
    fun renderTraffic(isVisible: Boolean)
    /**
     * isSumVisible is separate from isVisible, so the button can show while its sum stays hidden.
     */
    fun renderOrderHistoryButton(isVisible: Boolean, isSumVisible: Boolean, isEnabled: Boolean, driverProfile: TmNavigatorDriverProfile, orderStatistics: TmNavigatorOrderStatistics, localeSettings: LocaleSettings)
    fun renderDriverPriorityButton(isVisible: Boolean, driverPriority: TmNavigatorDriverPriority)
    fun createRouteEvent(latitude: Double, longitude: Double)
    fun renderButtonDrawRoute(isInProgress: Boolean)
    fun animateToMyLocation()
    fun animateToRoute(routeLayerId: Long)
    fun animateToRoutePoints(routeLayerId: Long)
    fun followLocation(isFollow: Boolean)
    fun showRoadEvent(roadEventId: Int)
    fun showRoutePicker(routePoints: List<NavigatorRoutePoint>)
    fun showMapPointPicker(routePoint: NavigatorRoutePoint)
    fun showUserLayersPicker(navigatorLayers: List<TmNavigatorLayer>)
    fun showMessageNoMyLocation()
    fun showMessageGetRouteFailed()
    fun showMessageNoRightsToCreateRoadEvent()
    fun sendStatEvent(eventModel: EventModel)
    fun setState(state: TmNavigatorState)
}
