/*
 * Type with no fields that AuthSmsView.renderCodeWasSent takes as the method used to send the
 * code.
 */
package ru.zenrenix.www.authorization.authsms.presentation

class AuthSmsConfirmCodeMethod
