/*
 * Open base class that keeps a Context in a protected field for its subclasses.
 */
package ru.zenrenix.www.core.data.battery

import android.content.Context

open class PowerSource(protected val context: Context)
