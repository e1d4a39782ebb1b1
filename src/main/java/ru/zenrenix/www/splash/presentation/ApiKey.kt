package ru.zenrenix.www.splash.presentation

import javax.inject.Qualifier

/**
 * The analytics dev key: the corporate one may be empty, then the common one is used.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiKey(val corporate: Boolean = false)
