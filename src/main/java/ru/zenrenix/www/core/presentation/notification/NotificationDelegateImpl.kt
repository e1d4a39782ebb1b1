/*
 * Has an empty injectable constructor so NotificationDelegate can be provided.
 */
package ru.zenrenix.www.core.presentation.notification

import javax.inject.Inject

class NotificationDelegateImpl @Inject constructor() : NotificationDelegate
