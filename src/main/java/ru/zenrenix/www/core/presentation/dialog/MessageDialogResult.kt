/*
 * Each value is put into the result bundle as a Serializable, which every Kotlin enum is.
 */
package ru.zenrenix.www.core.presentation.dialog

/** The MessageDialog button that was pressed. */
enum class MessageDialogResult {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
}
