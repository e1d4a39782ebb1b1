// Stand-in for Yandex MapKit's MapKitFactory: com.yandex.android:maps.mobile is not served by any
// registry here. It only keeps the API key that the application hands it; it draws no map.
package com.yandex.mapkit

object MapKitFactory {

    private var apiKey: String? = null

    @JvmStatic
    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }
}
