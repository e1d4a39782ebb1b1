/*
 * A permission interface that declares no members.
 */
package ru.zenrenix.www.core.presentation.permissions

interface PermissionSource
