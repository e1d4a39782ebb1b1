/*
 * Declares a screen state that can turn itself into a Parcelable for saving.
 */
package ru.zenrenix.www.splash.presentation

import android.os.Parcelable

/**
 * A screen state that BaseActivity saves in its Parcelable form for re-creation.
 */
interface BaseState<PS : Parcelable> {

    fun toParcelable(): PS
}
