/*
 * A notification interface that declares no members.
 */
package ru.zenrenix.www.core.presentation.notification

interface NotificationDelegate
