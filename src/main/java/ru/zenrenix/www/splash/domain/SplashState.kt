/*
 * Wraps the splash screen's one flag, and toParcelable copies it unchanged into a
 * SplashParcelableState.
 */
package ru.zenrenix.www.splash.domain

import ru.zenrenix.www.splash.presentation.BaseState
import ru.zenrenix.www.splash.presentation.SplashParcelableState

data class SplashState(val isUpdateDialogShown: Boolean) : BaseState<SplashParcelableState> {

    override fun toParcelable() = SplashParcelableState(isUpdateDialogShown)
}
