/*
 * Declares no fields; TmNavigatorView.renderMyLocation takes it as an argument.
 */
package ru.zenrenix.www.core.domain.usecase.crewstate

class CrewSystemState
