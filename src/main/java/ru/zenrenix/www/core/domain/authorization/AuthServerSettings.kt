/*
 * A class with no properties or methods; it carries no settings.
 */
package ru.zenrenix.www.core.domain.authorization

class AuthServerSettings
