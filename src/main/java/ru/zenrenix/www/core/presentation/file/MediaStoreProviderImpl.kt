/*
 * Has an empty injectable constructor so MediaStoreProvider can be provided.
 */
package ru.zenrenix.www.core.presentation.file

import javax.inject.Inject

class MediaStoreProviderImpl @Inject constructor() : MediaStoreProvider
