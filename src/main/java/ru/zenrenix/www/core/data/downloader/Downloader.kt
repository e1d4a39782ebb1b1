/*
 * An interface that declares no members; AndroidDownloader implements it.
 */
package ru.zenrenix.www.core.data.downloader

interface Downloader
