/*
 * Declares no fields; OneButtonView.setState takes it as the state.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

class OneButtonState
