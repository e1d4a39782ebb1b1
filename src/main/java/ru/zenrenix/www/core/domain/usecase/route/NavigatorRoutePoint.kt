/*
 * Declares no fields; TmNavigatorView uses lists of these for routes and events.
 */
package ru.zenrenix.www.core.domain.usecase.route

class NavigatorRoutePoint
