/*
 * Stores the splash flag in a Parcel as an Int, because the Parcel is given an Int here, not a
 * Boolean.
 */
package ru.zenrenix.www.splash.presentation

import android.os.Parcel
import android.os.Parcelable

class SplashParcelableState(val isUpdateDialogShown: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 for true and 0 for false. createFromParcel reads the Int back in the same
        // order, so any field added later must be written and read at the same position.
        dest.writeInt(if (isUpdateDialogShown) 1 else 0)
    }

    /**
     * Android finds the creator of a Parcelable through a static field called CREATOR, which is
     * why the companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<SplashParcelableState> {

        override fun createFromParcel(source: Parcel) = SplashParcelableState(source.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<SplashParcelableState>(size)
    }
}
