/*
 * Records each call the presenter makes on the navigator map view as a ViewCommand and forwards it
 * to every attached view. Each public method builds its command, passes it to
 * viewCommands.beforeApply so the command's strategy can update the replay queue, returns early
 * when no view is attached, and otherwise calls the same method on all views before calling
 * afterApply. That queue is the only state the methods share, and its contents decide what a newly
 * attached view receives. AddToEndSingleStrategy commands keep only their latest instance, so the
 * view is restored to the last rendered state. OneExecutionStateStrategy commands are delivered
 * once and then dropped.
 */
package ru.zenrenix.www.map.tmnavigator.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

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

/**
 * Moxy view state: every call is recorded as a command so it can be replayed
 * to views that attach later, then forwarded to the currently attached views.
 */
class `TmNavigatorView$$State` : MvpViewState<TmNavigatorView>(), TmNavigatorView {
    /**
     * Every method below follows this order. beforeApply runs before the hasNotView check, so a
     * call made while no view is attached is still queued and reaches the view once it attaches.
     */
    override fun renderMapLayers(navigatorLayers: List<TmNavigatorLayer>) {
        val command = RenderMapLayersCommand(navigatorLayers)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. A one-shot command therefore stays queued until a view
        // exists. For replace-latest commands this makes no difference, because that strategy
        // keeps the command after delivery anyway.
        if (hasNotView()) {
            return
        }

        // Views are called directly with the arguments rather than through command.apply. Both
        // paths invoke the same view method with the same values.
        views.forEach { it.renderMapLayers(navigatorLayers) }
        // afterApply lets the strategy prune the queue after delivery. It removes
        // OneExecutionStateStrategy commands and leaves AddToEndSingleStrategy commands in place
        // for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Each new location replaces the previous RenderMyLocationCommand in the queue. A reattaching
     * view gets only the most recent crew state, not the sequence of updates.
     */
    override fun renderMyLocation(crewSystemState: CrewSystemState) {
        val command = RenderMyLocationCommand(crewSystemState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderMyLocation(crewSystemState) }
        viewCommands.afterApply(command)
    }

    /**
     * The strategy matches queued commands by class, not by layerId. Rendering zones for layer 1
     * and then for layer 2 leaves only the layer 2 command, so a reattached view replays a single
     * heat map.
     */
    override fun renderHeatMap(layerId: Long, heatMapZones: List<HeatMapZone>) {
        val command = RenderHeatMapCommand(layerId, heatMapZones)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderHeatMap(layerId, heatMapZones) }
        viewCommands.afterApply(command)
    }

    override fun renderRoute(
        layerId: Long,
        routePoints: List<NavigatorRoutePoint>,
        routePointMarkers: List<NavigatorRoutePoint>,
        routeDistance: Float,
        routeTime: Int
    ) {
        // All five values are captured so a reattached view can redraw the route with the same
        // points, markers, distance and time. As with the heat map, only the last call is kept,
        // whatever its layerId.
        val command = RenderRouteCommand(
            layerId,
            routePoints,
            routePointMarkers,
            routeDistance,
            routeTime
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderRoute(
                layerId,
                routePoints,
                routePointMarkers,
                routeDistance,
                routeTime
            )
        }
        viewCommands.afterApply(command)
    }

    override fun renderRoadEvents(
        layerId: Long,
        routeEvents: List<NavigatorRoutePoint>
    ) {
        // Only the latest road event list survives in the queue, regardless of layerId, so replay
        // shows the events from the most recent call.
        val command = RenderRoadEventsCommand(layerId, routeEvents)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderRoadEvents(layerId, routeEvents) }
        viewCommands.afterApply(command)
    }

    override fun renderTraffic(isVisible: Boolean) {
        // Toggling true and then false leaves only the false command queued, so a reattached view
        // is restored to the last visibility only.
        val command = RenderTrafficCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderTraffic(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun renderOrderHistoryButton(
        isVisible: Boolean,
        isSumVisible: Boolean,
        isEnabled: Boolean,
        driverProfile: TmNavigatorDriverProfile,
        orderStatistics: TmNavigatorOrderStatistics,
        localeSettings: LocaleSettings
    ) {
        // The flags, profile, statistics and locale are stored together, and a later call replaces
        // the whole command. Replay therefore uses only the values of the most recent call, so
        // each call must pass every current value.
        val command = RenderOrderHistoryButtonCommand(
            isVisible,
            isSumVisible,
            isEnabled,
            driverProfile,
            orderStatistics,
            localeSettings
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderOrderHistoryButton(
                isVisible,
                isSumVisible,
                isEnabled,
                driverProfile,
                orderStatistics,
                localeSettings
            )
        }
        viewCommands.afterApply(command)
    }

    override fun renderDriverPriorityButton(
        isVisible: Boolean,
        driverPriority: TmNavigatorDriverPriority
    ) {
        // Replace-latest, so a reattached view gets the visibility and priority from the last call
        // only.
        val command = RenderDriverPriorityButtonCommand(isVisible, driverPriority)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderDriverPriorityButton(isVisible, driverPriority) }
        viewCommands.afterApply(command)
    }

    override fun createRouteEvent(latitude: Double, longitude: Double) {
        // OneExecutionStateStrategy delivers the coordinates once. If no view is attached, the
        // command waits in the queue, fires on the next attach and is then removed, so later
        // reattaches do not repeat it.
        val command = CreateRouteEventCommand(latitude, longitude)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.createRouteEvent(latitude, longitude) }
        viewCommands.afterApply(command)
    }

    override fun renderButtonDrawRoute(isInProgress: Boolean) {
        // The progress flag is kept as the latest value, so a view attaching mid-request still
        // shows the button in its current progress state.
        val command = RenderButtonDrawRouteCommand(isInProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderButtonDrawRoute(isInProgress) }
        viewCommands.afterApply(command)
    }

    override fun animateToMyLocation() {
        // One-shot, unlike animateToRoute and animateToRoutePoints. Those two are kept in the
        // queue and so run again on every reattach.
        val command = AnimateToMyLocationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.animateToMyLocation() }
        viewCommands.afterApply(command)
    }

    override fun animateToRoute(routeLayerId: Long) {
        // Kept by AddToEndSingleStrategy, so a view that attaches again animates to the last
        // requested route layer again.
        val command = AnimateToRouteCommand(routeLayerId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.animateToRoute(routeLayerId) }
        viewCommands.afterApply(command)
    }

    override fun animateToRoutePoints(routeLayerId: Long) {
        // Like animateToRoute, this is replayed on reattach. Because the two are different command
        // classes, both can sit in the queue at once and replay in the order they were queued.
        val command = AnimateToRoutePointsCommand(routeLayerId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.animateToRoutePoints(routeLayerId) }
        viewCommands.afterApply(command)
    }

    override fun followLocation(isFollow: Boolean) {
        // One-shot, so the follow flag is not restored from this queue when a view reattaches. A
        // flag sent while no view is attached is applied once on the next attach.
        val command = FollowLocationCommand(isFollow)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.followLocation(isFollow) }
        viewCommands.afterApply(command)
    }

    override fun showRoadEvent(roadEventId: Int) {
        // The event id is delivered once and not shown again on later reattaches.
        val command = ShowRoadEventCommand(roadEventId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showRoadEvent(roadEventId) }
        viewCommands.afterApply(command)
    }

    override fun showRoutePicker(routePoints: List<NavigatorRoutePoint>) {
        // The pickers are one-shot, so each picker request reaches a view once and is not repeated
        // when the view reattaches.
        val command = ShowRoutePickerCommand(routePoints)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showRoutePicker(routePoints) }
        viewCommands.afterApply(command)
    }

    override fun showMapPointPicker(routePoint: NavigatorRoutePoint) {
        val command = ShowMapPointPickerCommand(routePoint)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMapPointPicker(routePoint) }
        viewCommands.afterApply(command)
    }

    override fun showUserLayersPicker(navigatorLayers: List<TmNavigatorLayer>) {
        // The layers passed here are independent of the list queued by renderMapLayers. This
        // command is dropped after delivery, while that one is kept.
        val command = ShowUserLayersPickerCommand(navigatorLayers)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showUserLayersPicker(navigatorLayers) }
        viewCommands.afterApply(command)
    }

    override fun showMessageNoMyLocation() {
        // The three message methods take no arguments and are one-shot. A message raised while no
        // view is attached is shown once on the next attach, and queued messages replay in the
        // order they were raised.
        val command = ShowMessageNoMyLocationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageNoMyLocation() }
        viewCommands.afterApply(command)
    }

    override fun showMessageGetRouteFailed() {
        val command = ShowMessageGetRouteFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageGetRouteFailed() }
        viewCommands.afterApply(command)
    }

    override fun showMessageNoRightsToCreateRoadEvent() {
        val command = ShowMessageNoRightsToCreateRoadEventCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageNoRightsToCreateRoadEvent() }
        viewCommands.afterApply(command)
    }

    override fun sendStatEvent(eventModel: EventModel) {
        // One-shot, so each event is passed to a view exactly once through this queue. An event
        // raised with no view attached waits for the next attach rather than being lost.
        val command = SendStatEventCommand(eventModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.sendStatEvent(eventModel) }
        viewCommands.afterApply(command)
    }

    override fun setState(state: TmNavigatorState) {
        // Latest-only, so a newly attached view receives the most recent TmNavigatorState and
        // earlier states are discarded.
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments as fields and repeats the call through apply.
     * The first constructor argument names the method, and the strategy class decides how the
     * command is placed in and removed from the queue.
     */
    inner class RenderMapLayersCommand(
        val navigatorLayers: List<TmNavigatorLayer>
    ) : ViewCommand<TmNavigatorView>(
        "renderMapLayers",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called when the queue is replayed to an attaching view. It makes the original call with
         * the stored arguments.
         */
        override fun apply(view: TmNavigatorView) {
            view.renderMapLayers(navigatorLayers)
        }
    }

    inner class RenderMyLocationCommand(
        val crewSystemState: CrewSystemState
    ) : ViewCommand<TmNavigatorView>(
        "renderMyLocation",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.renderMyLocation(crewSystemState)
        }
    }

    /**
     * Holds the layer id and zones. Replacement by class means at most one heat map command exists
     * in the queue at a time.
     */
    inner class RenderHeatMapCommand(
        val layerId: Long,
        val heatMapZones: List<HeatMapZone>
    ) : ViewCommand<TmNavigatorView>(
        "renderHeatMap",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.renderHeatMap(layerId, heatMapZones)
        }
    }

    /**
     * The distance and time are stored as given and passed back unchanged on replay.
     */
    inner class RenderRouteCommand(
        val layerId: Long,
        val routePoints: List<NavigatorRoutePoint>,
        val routePointMarkers: List<NavigatorRoutePoint>,
        val routeDistance: Float,
        val routeTime: Int
    ) : ViewCommand<TmNavigatorView>(
        "renderRoute",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.renderRoute(
                layerId,
                routePoints,
                routePointMarkers,
                routeDistance,
                routeTime
            )
        }
    }

    inner class RenderRoadEventsCommand(
        val layerId: Long,
        val routeEvents: List<NavigatorRoutePoint>
    ) : ViewCommand<TmNavigatorView>(
        "renderRoadEvents",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.renderRoadEvents(layerId, routeEvents)
        }
    }

    inner class RenderTrafficCommand(
        val isVisible: Boolean
    ) : ViewCommand<TmNavigatorView>(
        "renderTraffic",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.renderTraffic(isVisible)
        }
    }

    inner class RenderOrderHistoryButtonCommand(
        val isVisible: Boolean,
        val isSumVisible: Boolean,
        val isEnabled: Boolean,
        val driverProfile: TmNavigatorDriverProfile,
        val orderStatistics: TmNavigatorOrderStatistics,
        val localeSettings: LocaleSettings
    ) : ViewCommand<TmNavigatorView>(
        "renderOrderHistoryButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.renderOrderHistoryButton(
                isVisible,
                isSumVisible,
                isEnabled,
                driverProfile,
                orderStatistics,
                localeSettings
            )
        }
    }

    inner class RenderDriverPriorityButtonCommand(
        val isVisible: Boolean,
        val driverPriority: TmNavigatorDriverPriority
    ) : ViewCommand<TmNavigatorView>(
        "renderDriverPriorityButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.renderDriverPriorityButton(isVisible, driverPriority)
        }
    }

    /**
     * Paired with OneExecutionStateStrategy, so this command exists in the queue only between its
     * creation and its first delivery.
     */
    inner class CreateRouteEventCommand(
        val latitude: Double,
        val longitude: Double
    ) : ViewCommand<TmNavigatorView>(
        "createRouteEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.createRouteEvent(latitude, longitude)
        }
    }

    inner class RenderButtonDrawRouteCommand(
        val isInProgress: Boolean
    ) : ViewCommand<TmNavigatorView>(
        "renderButtonDrawRoute",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.renderButtonDrawRoute(isInProgress)
        }
    }

    /**
     * Has no fields, because the call carries no arguments. Each instance stands for a single
     * animation request.
     */
    inner class AnimateToMyLocationCommand : ViewCommand<TmNavigatorView>(
        "animateToMyLocation",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.animateToMyLocation()
        }
    }

    /**
     * The routeLayerId kept here is the one a reattached view animates to.
     */
    inner class AnimateToRouteCommand(
        val routeLayerId: Long
    ) : ViewCommand<TmNavigatorView>(
        "animateToRoute",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.animateToRoute(routeLayerId)
        }
    }

    inner class AnimateToRoutePointsCommand(
        val routeLayerId: Long
    ) : ViewCommand<TmNavigatorView>(
        "animateToRoutePoints",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.animateToRoutePoints(routeLayerId)
        }
    }

    /**
     * The one-shot strategy here means the queue holds the flag only until one view has received
     * it.
     */
    inner class FollowLocationCommand(
        val isFollow: Boolean
    ) : ViewCommand<TmNavigatorView>(
        "followLocation",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.followLocation(isFollow)
        }
    }

    inner class ShowRoadEventCommand(val roadEventId: Int) : ViewCommand<TmNavigatorView>(
        "showRoadEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.showRoadEvent(roadEventId)
        }
    }

    inner class ShowRoutePickerCommand(val routePoints: List<NavigatorRoutePoint>) :
        ViewCommand<TmNavigatorView>(
            "showRoutePicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: TmNavigatorView) {
            view.showRoutePicker(routePoints)
        }
    }

    inner class ShowMapPointPickerCommand(val routePoint: NavigatorRoutePoint) :
        ViewCommand<TmNavigatorView>(
            "showMapPointPicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: TmNavigatorView) {
            view.showMapPointPicker(routePoint)
        }
    }

    inner class ShowUserLayersPickerCommand(val navigatorLayers: List<TmNavigatorLayer>) :
        ViewCommand<TmNavigatorView>(
            "showUserLayersPicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: TmNavigatorView) {
            view.showUserLayersPicker(navigatorLayers)
        }
    }

    inner class ShowMessageNoMyLocationCommand : ViewCommand<TmNavigatorView>(
        "showMessageNoMyLocation",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.showMessageNoMyLocation()
        }
    }

    inner class ShowMessageGetRouteFailedCommand : ViewCommand<TmNavigatorView>(
        "showMessageGetRouteFailed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.showMessageGetRouteFailed()
        }
    }

    inner class ShowMessageNoRightsToCreateRoadEventCommand : ViewCommand<TmNavigatorView>(
        "showMessageNoRightsToCreateRoadEvent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TmNavigatorView) {
            view.showMessageNoRightsToCreateRoadEvent()
        }
    }

    /**
     * Each instance carries one EventModel and is removed after it is applied once.
     */
    inner class SendStatEventCommand(
        val eventModel: EventModel
    ) : ViewCommand<TmNavigatorView>("sendStatEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.sendStatEvent(eventModel)
        }
    }

    /**
     * A later setState call removes this command and queues the new one, so the queue holds at
     * most one state.
     */
    inner class SetStateCommand(
        val state: TmNavigatorState
    ) : ViewCommand<TmNavigatorView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.setState(state)
        }
    }
}
