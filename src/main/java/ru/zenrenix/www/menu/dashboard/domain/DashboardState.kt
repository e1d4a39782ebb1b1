/*
 * Declares no fields; DashboardView.setState takes it as the state.
 */
package ru.zenrenix.www.menu.dashboard.domain

class DashboardState
