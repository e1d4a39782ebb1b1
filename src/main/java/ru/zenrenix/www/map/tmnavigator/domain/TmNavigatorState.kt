/*
 * Declares no fields; TmNavigatorView.setState takes it as the state.
 */
package ru.zenrenix.www.map.tmnavigator.domain

class TmNavigatorState
