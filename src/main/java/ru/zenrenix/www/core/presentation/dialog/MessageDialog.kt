/*
 * Builds an AlertDialog from strings kept in the fragment arguments and reports button presses
 * through the parent FragmentManager's fragment result API. newInstance must be used to create it,
 * since onCreateDialog and sendResult read everything back with requireArguments, which throws
 * when no arguments are set.
 */
package ru.zenrenix.www.core.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Shows a title, a message and up to three buttons. The pressed button comes back as a fragment
 * result under the request key, with the MessageDialogResult under MESSAGE_DIALOG_RESULT.
 */
class MessageDialog : DialogFragment() {

    companion object {
        const val MESSAGE_DIALOG_RESULT = "MESSAGE_DIALOG_RESULT"
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val POSITIVE = "POSITIVE"
        private const val NEGATIVE = "NEGATIVE"
        private const val NEUTRAL = "NEUTRAL"

        /**
         * Keeping the texts in arguments lets them come back when the system recreates the
         * fragment, for example after a rotation.
         */
        fun newInstance(
            requestKey: String,
            title: String?,
            message: String?,
            positive: String?,
            negative: String?,
            neutral: String?,
            cancelable: Boolean,
        ) = MessageDialog().apply {
            arguments = bundleOf(
                REQUEST_KEY to requestKey,
                TITLE to title,
                MESSAGE to message,
                POSITIVE to positive,
                NEGATIVE to negative,
                NEUTRAL to neutral,
            )
            // With false, back presses and outside taps no longer close the dialog, so only a
            // button does.
            isCancelable = cancelable
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(TITLE))
            .setMessage(arguments.getString(MESSAGE))
        // A null label leaves that button out; with all three null the dialog shows no button, and
        // a cancel sends no result.
        arguments.getString(POSITIVE)?.let { builder.setPositiveButton(it) { _, _ -> sendResult(MessageDialogResult.POSITIVE) } }
        arguments.getString(NEGATIVE)?.let { builder.setNegativeButton(it) { _, _ -> sendResult(MessageDialogResult.NEGATIVE) } }
        arguments.getString(NEUTRAL)?.let { builder.setNeutralButton(it) { _, _ -> sendResult(MessageDialogResult.NEUTRAL) } }
        return builder.create()
    }

    private fun sendResult(result: MessageDialogResult) {
        // Delivered on the manager the dialog was shown with, so the caller must listen there
        // under the same request key; a button press also dismisses the dialog.
        parentFragmentManager.setFragmentResult(
            requireArguments().getString(REQUEST_KEY).orEmpty(),
            bundleOf(MESSAGE_DIALOG_RESULT to result),
        )
    }
}
