package ru.zenrenix.www.onboard

import androidx.appcompat.app.AppCompatActivity

/** A plain screen: its label in the manifest names it. */
class OnBoardingActivity : AppCompatActivity()
