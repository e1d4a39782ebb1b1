/*
 * Confirmation result type with no fields that AuthSmsView.renderAuthError takes.
 */
package ru.zenrenix.www.authorization.authsms.domain

class AuthConfirmResult
