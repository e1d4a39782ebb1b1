/*
 * A file provider interface that declares no members.
 */
package ru.zenrenix.www.core.presentation.file

interface Base64FileProvider
