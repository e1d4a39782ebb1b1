/*
 * Gives the app-wide Hilt component the database, its user DAO, two deep link keys read from
 * string resources and the installed version code. Including CoreModule puts its bindings in the
 * same component.
 */
package ru.zenrenix.www.core

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.dao.UserDao
import ru.zenrenix.www.splash.presentation.ApiKey

@Module(includes = [CoreModule::class])
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getInstance(context)

    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao = appDatabase.userDao

    @Provides
    @ApiKey(corporate = true)
    fun provideDeepLinkApiKey(@ApplicationContext context: Context): String =
        context.getString(R.string.deep_link_api_key)

    @Provides
    @ApiKey
    fun provideDeepLinkApiKeyCommon(@ApplicationContext context: Context): String =
        context.getString(R.string.deep_link_api_key_common)

    /**
     * getLongVersionCode puts versionCodeMajor in the high 32 bits and toInt keeps only the low
     * 32. For example, major 1 with code 250 gives 4294967546 as a Long and 250 after toInt.
     */
    @Provides
    @CoreModule.AppVersion
    fun provideAppVersion(@ApplicationContext context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
}
