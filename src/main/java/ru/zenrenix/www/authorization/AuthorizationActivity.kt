package ru.zenrenix.www.authorization

import androidx.appcompat.app.AppCompatActivity

/** A plain screen: its label in the manifest names it. */
class AuthorizationActivity : AppCompatActivity()
