/*
 * Has an empty injectable constructor so RxSchedulers can be provided.
 */
package ru.zenrenix.www.core.domain

import javax.inject.Inject

class StandardSchedulers @Inject constructor() : RxSchedulers
