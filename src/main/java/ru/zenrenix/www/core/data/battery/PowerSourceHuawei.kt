/*
 * PowerSource subclass that forwards its Context to the base and adds nothing.
 */
package ru.zenrenix.www.core.data.battery

import android.content.Context

class PowerSourceHuawei(context: Context) : PowerSource(context)
