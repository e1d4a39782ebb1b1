/*
 * Exposes app-wide singleton-component bindings to code that looks them up by hand rather than
 * having them injected.
 */
package ru.zenrenix.www.core

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.zenrenix.www.core.data.battery.PowerSource
import ru.zenrenix.www.core.data.downloader.Downloader
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.presentation.file.Base64FileProvider
import ru.zenrenix.www.core.presentation.file.MediaStoreProvider
import ru.zenrenix.www.core.presentation.notification.NotificationDelegate
import ru.zenrenix.www.core.presentation.permissions.PermissionSource
import ru.zenrenix.www.core.presentation.standoutwindow.StandOutWindowDelegate

/**
 * CoreModule's bindings for code that Hilt does not inject (EntryPointAccessors.fromApplication).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CoreEntryPoint {

    /**
     * Each accessor queries the SingletonComponent. Whether repeated calls return the same
     * instance depends on how the type is scoped where it is bound.
     */
    fun permissionSource(): PermissionSource

    fun standOutWindowDelegate(): StandOutWindowDelegate

    fun rxSchedulers(): RxSchedulers

    fun base64FileProvider(): Base64FileProvider

    fun downloader(): Downloader

    fun mediaStoreProvider(): MediaStoreProvider

    fun notificationDelegate(): NotificationDelegate

    fun userSource(): UserSource

    /**
     * Declared as PowerSource, which is open and has subclasses, so the concrete class returned
     * depends on the binding.
     */
    fun powerSource(): PowerSource
}
