/*
 * An interface with no members; UserSourceImpl implements it.
 */
package ru.zenrenix.www.core.data.usersource

interface UserSource
