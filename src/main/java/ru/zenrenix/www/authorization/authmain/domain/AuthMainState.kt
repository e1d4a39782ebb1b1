/*
 * State type without fields that AuthMainView.setState receives.
 */
package ru.zenrenix.www.authorization.authmain.domain

class AuthMainState
