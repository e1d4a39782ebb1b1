/*
 * Has an empty injectable constructor so PermissionSource can be provided.
 */
package ru.zenrenix.www.core.presentation.permissions

import javax.inject.Inject

class PermissionSourceImpl @Inject constructor() : PermissionSource
