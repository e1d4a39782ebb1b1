/*
 * Gathers screen navigation in one injectable class: activities start by explicit Intent from a
 * given Context, and the message dialog is shown on a given FragmentManager.
 */
package ru.zenrenix.www.core.presentation.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import ru.zenrenix.www.authorization.AuthorizationActivity
import ru.zenrenix.www.core.presentation.dialog.MessageDialog
import ru.zenrenix.www.drivermanual.DriverManualActivity
import ru.zenrenix.www.main.MainActivity
import ru.zenrenix.www.onboard.OnBoardingActivity

class Router @Inject constructor() {

    fun navigateToMessageDialog(
        fragmentManager: FragmentManager,
        requestKey: String,
        title: String?,
        message: String?,
        positive: String?,
        negative: String?,
        neutral: String?,
        cancelable: Boolean,
    ) {
        // The request key also serves as the fragment tag, so findFragmentByTag with that key
        // finds the dialog.
        MessageDialog.newInstance(requestKey, title, message, positive, negative, neutral, cancelable)
            .show(fragmentManager, requestKey)
    }

    fun openLink(context: Context, url: String) {
        // If no installed app handles ACTION_VIEW for the URL, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun navigateToOnBoarding(context: Context) {
        // Callers pass an Activity context, since these intents set no FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent(context, OnBoardingActivity::class.java))
    }

    fun navigateToDriverManual(context: Context) {
        context.startActivity(Intent(context, DriverManualActivity::class.java))
    }

    fun navigateToAuthorization(context: Context) {
        context.startActivity(Intent(context, AuthorizationActivity::class.java))
    }

    fun navigateToMainActivity(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }
}
