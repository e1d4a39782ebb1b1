/*
 * Has an empty injectable constructor so Base64FileProvider can be provided.
 */
package ru.zenrenix.www.core.presentation.file

import javax.inject.Inject

class Base64FileProviderImpl @Inject constructor() : Base64FileProvider
