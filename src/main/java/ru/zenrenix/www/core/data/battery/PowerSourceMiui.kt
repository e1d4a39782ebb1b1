/*
 * Another PowerSource subclass that only forwards its Context to the base.
 */
package ru.zenrenix.www.core.data.battery

import android.content.Context

class PowerSourceMiui(context: Context) : PowerSource(context)
