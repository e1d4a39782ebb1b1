package ru.zenrenix.www.main

import androidx.appcompat.app.AppCompatActivity

/** A plain screen: its label in the manifest names it. */
class MainActivity : AppCompatActivity()
