/*
 * State type without fields that AuthSettingsView.setState receives.
 */
package ru.zenrenix.www.authorization.authconnectsettings.domain

class AuthSettingsState
