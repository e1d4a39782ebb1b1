/*
 * Holds four connection values from a link, which SplashPresenter stores only when none is blank.
 */
package ru.zenrenix.www.splash.domain

data class SplashConnectionSettings(
    val address: String,
    val port: String,
    val driverId: String,
    val driverPass: String,
)
