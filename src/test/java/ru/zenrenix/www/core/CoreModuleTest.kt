/*
 * Checks what the Hilt singleton component hands out through CoreEntryPoint: the power source
 * picked for the device maker, and the user source shared with the rest of the process. The first
 * test builds a fresh generated component for each manufacturer after ShadowBuild changes it. The
 * second goes through the application's own component instead.
 */
package ru.zenrenix.www.core

import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import ru.zenrenix.www.DaggerTMDriverApplication_HiltComponents_SingletonC
import ru.zenrenix.www.TMDriverApplication
import ru.zenrenix.www.core.data.battery.PowerSource
import ru.zenrenix.www.core.data.battery.PowerSourceHuawei
import ru.zenrenix.www.core.data.battery.PowerSourceMiui
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.usersource.UserSourceImpl

@RunWith(RobolectricTestRunner::class)
class CoreModuleTest {

    /**
     * The Robolectric application is the real TMDriverApplication, so its Hilt component and
     * appPreference exist here.
     */
    private val app = RuntimeEnvironment.getApplication() as TMDriverApplication

    @Test
    fun choosesThePowerSourceByManufacturer() {
        for ((manufacturer, type) in listOf(
            "Xiaomi" to PowerSourceMiui::class.java,
            "HUAWEI" to PowerSourceHuawei::class.java,
            "Google" to PowerSource::class.java,
        )) {
            ShadowBuild.setManufacturer(manufacturer)
            // A new component is built on each pass, so no power source provided for an earlier
            // manufacturer can be handed out again.
            val component = DaggerTMDriverApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(ApplicationContextModule(app))
                .build()
            // The manufacturer is the failure message. javaClass is compared exactly, so "Google"
            // must get the base PowerSource and not a subclass.
            assertEquals(manufacturer, type, EntryPoints.get(component, CoreEntryPoint::class.java).powerSource().javaClass)
        }
    }

    @Test
    fun handsOutTheOneUserSourceOfTheProcess() {
        val userSource = EntryPointAccessors.fromApplication(app, CoreEntryPoint::class.java).userSource()
        // assertSame needs the identical object: getInstance, given the same userDao and
        // appPreference, must return the very instance Hilt already handed out.
        assertSame(UserSourceImpl.getInstance(AppDatabase.getInstance(app).userDao, app.appPreference), userSource)
    }
}
