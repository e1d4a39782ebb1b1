/*
 * Checks TariffButton.convertToListItem. Text and the enabled and long-click flags carry over, and
 * the index passed in becomes codeReturn as a string and is given to the click callback. iconName
 * is resolved to a drawable id by name, and an unknown name gives 0.
 */
package ru.zenrenix.www.misc

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenrenix.www.R

@RunWith(RobolectricTestRunner::class)
class TariffButtonTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun convertsToAListItemThatReportsItsIndex() {
        val button = TariffButton("econom").apply {
            text = "Economy"
            isEnabled = false
            isLongClick = true
            // abc_ic_ab_back_material is an AppCompat drawable merged into the app's R, so the
            // lookup by name can find it.
            iconName = "abc_ic_ab_back_material"
        }
        val clicked = mutableListOf<Int>()

        // The callback records each index it receives; its return value is not checked.
        val item = button.convertToListItem(context, 3) { index -> clicked.add(index); index }

        assertEquals("Economy", item.name)
        assertFalse(item.enabled)
        assertTrue(item.longClicked)
        assertEquals("3", item.codeReturn)
        assertEquals(R.drawable.abc_ic_ab_back_material, item.icon)
        // A click with any view must call the callback with the index 3 given at conversion.
        item.listener!!.onClick(View(context))
        assertEquals(listOf(3), clicked)
    }

    @Test
    fun leavesNoIconForAnUnknownDrawableName() {
        val button = TariffButton("econom").apply { iconName = "no_such_drawable" }
        assertEquals(0, button.convertToListItem(context, 0) { it }.icon)
    }
}
