/*
 * Holds one tariff button's display state and turns it into a list item. The item reports its
 * position back through a callback when clicked.
 */
package ru.zenrenix.www.misc

import android.content.Context
import android.text.TextUtils
import android.view.View

class TariffButton(var code: String) {

    var text = code
    var isVisible = true
    var iconName: String? = null
    var isEnabled = true
    var isLongClick = false

    /**
     * The index is used twice: as codeReturn in text form and as the argument given to onClick.
     * The callback's Int result is discarded.
     */
    fun convertToListItem(context: Context, index: Int, onClick: (Int) -> Int): TMDriverClasses.ListItem {
        val result = TMDriverClasses.ListItem()
        result.name = this.text
        result.enabled = this.isEnabled
        // A null or empty iconName leaves the icon unset. A name with no matching drawable makes
        // getIdentifier return 0.
        if (!TextUtils.isEmpty(this.iconName)) {
            result.icon = context.resources.getIdentifier(this.iconName, "drawable", "taxi.id3529")
        }
        result.longClicked = this.isLongClick
        result.codeReturn = index.toString()
        result.listener = View.OnClickListener { onClick(index) }
        return result
    }
}
