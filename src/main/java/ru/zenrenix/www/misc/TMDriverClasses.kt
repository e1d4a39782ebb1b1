/*
 * Groups nested plain model classes; a new ListItem starts enabled, with an empty name and
 * codeReturn, icon 0 and no listener.
 */
package ru.zenrenix.www.misc

import android.view.View

class TMDriverClasses {

    /** An item of a button list: codeReturn is what a click on it reports. */
    class ListItem {
        var name = ""
        var enabled = true
        var icon = 0
        var longClicked = false
        var codeReturn = ""
        var listener: View.OnClickListener? = null
    }
}
