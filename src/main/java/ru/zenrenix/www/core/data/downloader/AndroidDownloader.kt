/*
 * Has an empty injectable constructor so Downloader can be provided; it adds no members.
 */
package ru.zenrenix.www.core.data.downloader

import javax.inject.Inject

class AndroidDownloader @Inject constructor() : Downloader
