/*
 * Declares no fields; ProfileView.setState takes it as the state.
 */
package ru.zenrenix.www.menu.profile.domain

class ProfileState
