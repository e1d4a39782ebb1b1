/*
 * Declares no fields; OnBoardingView.setState takes it as the state.
 */
package ru.zenrenix.www.onboard.onboarding.domain

class OnBoardingState
