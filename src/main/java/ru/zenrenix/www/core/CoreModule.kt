/*
 * Wires core services into the Dagger graph. Abstract @Binds methods map each interface to its
 * concrete class, and the companion object's @Provides methods build values that need logic, such
 * as a power source chosen by device maker. Every binding here is @Singleton, so within the
 * component that includes this module each one is created at most once and then shared. The nested
 * annotations are qualifiers that keep several bindings of one type apart. With
 * @DisableInstallInCheck, Hilt does not demand @InstallIn here, so the module takes effect only
 * where a component or another module includes it.
 */
package ru.zenrenix.www.core

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck
import java.util.Locale
import javax.inject.Qualifier
import javax.inject.Singleton
import ru.zenrenix.www.core.data.battery.PowerSource
import ru.zenrenix.www.core.data.battery.PowerSourceHuawei
import ru.zenrenix.www.core.data.battery.PowerSourceMiui
import ru.zenrenix.www.core.data.database.dao.UserDao
import ru.zenrenix.www.core.data.downloader.AndroidDownloader
import ru.zenrenix.www.core.data.downloader.Downloader
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.data.usersource.UserSourceImpl
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.StandardSchedulers
import ru.zenrenix.www.core.presentation.file.Base64FileProvider
import ru.zenrenix.www.core.presentation.file.Base64FileProviderImpl
import ru.zenrenix.www.core.presentation.file.MediaStoreProvider
import ru.zenrenix.www.core.presentation.file.MediaStoreProviderImpl
import ru.zenrenix.www.core.presentation.notification.NotificationDelegate
import ru.zenrenix.www.core.presentation.notification.NotificationDelegateImpl
import ru.zenrenix.www.core.presentation.permissions.PermissionSource
import ru.zenrenix.www.core.presentation.permissions.PermissionSourceImpl
import ru.zenrenix.www.core.presentation.standoutwindow.StandOutWindowDelegate
import ru.zenrenix.www.core.presentation.standoutwindow.StandOutWindowDelegateImpl

@Module
@DisableInstallInCheck
interface CoreModule {

    @Binds
    @Singleton
    fun bindPermissionSourceImpl(permissionSource: PermissionSourceImpl): PermissionSource

    @Binds
    @Singleton
    fun bindStandOutWindowDelegate(standOutWindowDelegate: StandOutWindowDelegateImpl): StandOutWindowDelegate

    @Binds
    @Singleton
    fun bindRxSchedulers(standardSchedulers: StandardSchedulers): RxSchedulers

    /**
     * Dagger ignores method names, so this binding serves every Base64FileProvider request
     * whatever the name says.
     */
    @Binds
    @Singleton
    fun bindPdfFileProvider(pdfFileProviderImpl: Base64FileProviderImpl): Base64FileProvider

    @Binds
    @Singleton
    fun bindDownloader(androidDownloader: AndroidDownloader): Downloader

    @Binds
    @Singleton
    fun bindMediaStoreProvider(mediaStoreProviderImpl: MediaStoreProviderImpl): MediaStoreProvider
    
    @Binds
    @Singleton
    fun bindNotificationDelegate(notificationDelegateImpl: NotificationDelegateImpl): NotificationDelegate

    companion object {

        @Provides
        @Singleton
        fun provideUserSource(
            userDao: UserDao,
            appPreference: AppPreference
        ): UserSource = UserSourceImpl.getInstance(userDao, appPreference)

        /**
         * Taking the application context ties the resolver to the process rather than to any
         * single Activity.
         */
        @Provides
        @Singleton
        fun provideContentResolver(@ApplicationContext context: Context): ContentResolver {
            return context.contentResolver
        }

        /**
         * The manufacturer string is lowercased with Locale.ROOT so that matching does not depend
         * on the device locale; for example "Xiaomi" becomes "xiaomi" and selects PowerSourceMiui,
         * while "Samsung" matches no branch and gets the base PowerSource. The choice is made once
         * because the binding is a singleton.
         */
        @Provides
        @Singleton
        fun providePowerSource(@ApplicationContext context: Context): PowerSource =
            when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                "xiaomi" -> PowerSourceMiui(context)
                "huawei" -> PowerSourceHuawei(context)
                else -> PowerSource(context)
            }
    }

    /**
     * Each qualifier below tags one binding so that values of the same type, such as several
     * strings or booleans, can be injected apart. BINARY retention keeps the annotation in class
     * files, where Dagger's annotation processing reads it.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class IntentStartActivity

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ApplicationId

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AppVersion

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AppName

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class FcmRetrofit

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class PrimaryAudioFocusMediaPlayer

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class NotificationAudioFocusMediaPlayer

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class TMServiceRetrofit

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class PayGateRetrofit

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AnalyticsApiKeyCommon

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AnalyticsApiKeyEditable

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DeepLinkApiKeyCommon

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DeepLinkApiKeyEditable

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class UseCloudCashbox

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class IsUsedTestServer

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MyTrackerProviderType

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MyTrackerStatSenderType

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class YouTubeApiKey

}
