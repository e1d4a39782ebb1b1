/*
 * Wraps the inflated activity_splash layout so an activity can pass getRoot to setContentView.
 */
package ru.zenrenix.www.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ru.zenrenix.www.R

/** View binding for res/layout/activity_splash.xml. */
class ActivitySplashBinding private constructor(private val rootView: FrameLayout) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {

        /**
         * Inflates without a parent, and the cast requires the layout root to be a FrameLayout.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false) as FrameLayout)
    }
}
