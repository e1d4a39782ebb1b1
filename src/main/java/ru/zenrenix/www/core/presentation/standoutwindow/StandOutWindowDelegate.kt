/*
 * A window delegate interface that declares no members.
 */
package ru.zenrenix.www.core.presentation.standoutwindow

interface StandOutWindowDelegate
