// Stand-in for AppsFlyer's optional licence-verification library (com.appsflyer:lvl is not
// served): the AppsFlyer SDK calls it when it starts, and every check reports LVL as unavailable.
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {

    @Suppress("ClassName")
    interface resultListener {

        fun onLvlResult(signedData: String?, signature: String?)

        fun onLvlFailure(error: Exception)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(Exception("LVL unavailable"))
    }
}
