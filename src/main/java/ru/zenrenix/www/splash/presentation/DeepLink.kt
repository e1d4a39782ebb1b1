/*
 * Builds connection settings from a deep link's query parameters. Any value that is blank on the
 * outer URI is then filled from a URI nested in its link parameter. A field that neither source
 * supplies ends up as an empty string.
 */
package ru.zenrenix.www.splash.presentation

import android.net.Uri
import ru.zenrenix.www.splash.domain.SplashConnectionSettings

private const val CONTENT_ADDRESS = "addr"
private const val CONTENT_PORT = "port"
private const val CONTENT_DRIVER_ID = "drvid"
private const val CONTENT_DRIVER_PASS = "drvpass"

fun parseConnectionSettingsDeepLink(uri: Uri): SplashConnectionSettings {
    var address = uri.getQueryParameter(CONTENT_ADDRESS) ?: ""
    var port = uri.getQueryParameter(CONTENT_PORT) ?: ""
    var driverId = uri.getQueryParameter(CONTENT_DRIVER_ID) ?: ""
    var driverPass = uri.getQueryParameter(CONTENT_DRIVER_PASS) ?: ""
    // The nested link is read only when at least one value is blank, and outer values always win.
    // For example, if the outer URI has addr and port and the nested one has drvid and drvpass,
    // all four are filled.
    if (address.isBlank() || port.isBlank() || driverId.isBlank() || driverPass.isBlank()) {
        // Missing values may be carried by a nested link parameter
        val link = uri.getQueryParameter("link") ?: ""
        if (link.isNotBlank()) {
            // If the nested URI fails to parse or is opaque, so that getQueryParameter throws, the
            // error is swallowed. Fields already filled before the failure keep their values.
            runCatching {
                val linkUri = Uri.parse(link)
                if (address.isBlank()) {
                    address = linkUri.getQueryParameter(CONTENT_ADDRESS) ?: ""
                }
                if (port.isBlank()) {
                    port = linkUri.getQueryParameter(CONTENT_PORT) ?: ""
                }
                if (driverId.isBlank()) {
                    driverId = linkUri.getQueryParameter(CONTENT_DRIVER_ID) ?: ""
                }
                if (driverPass.isBlank()) {
                    driverPass = linkUri.getQueryParameter(CONTENT_DRIVER_PASS) ?: ""
                }
            }
        }
    }
    // The arguments are positional: address, port, driver id, then password.
    return SplashConnectionSettings(
        address,
        port,
        driverId,
        driverPass,
    )
}
