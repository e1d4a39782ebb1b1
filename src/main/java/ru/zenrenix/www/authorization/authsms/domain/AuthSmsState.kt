/*
 * State type without fields that AuthSmsView.setState receives.
 */
package ru.zenrenix.www.authorization.authsms.domain

class AuthSmsState
