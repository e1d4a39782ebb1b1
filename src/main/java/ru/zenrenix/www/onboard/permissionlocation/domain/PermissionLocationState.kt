/*
 * Declares no fields; PermissionLocationView.setState takes it as the state.
 */
package ru.zenrenix.www.onboard.permissionlocation.domain

class PermissionLocationState
