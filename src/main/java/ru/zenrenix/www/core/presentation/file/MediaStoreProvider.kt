/*
 * A media store interface that declares no members.
 */
package ru.zenrenix.www.core.presentation.file

interface MediaStoreProvider
