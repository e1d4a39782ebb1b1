package ru.zenrenix.www.drivermanual

import androidx.appcompat.app.AppCompatActivity

/** A plain screen: its label in the manifest names it. */
class DriverManualActivity : AppCompatActivity()
