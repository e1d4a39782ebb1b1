/*
 * Has an empty injectable constructor so StandOutWindowDelegate can be provided.
 */
package ru.zenrenix.www.core.presentation.standoutwindow

import javax.inject.Inject

class StandOutWindowDelegateImpl @Inject constructor() : StandOutWindowDelegate
