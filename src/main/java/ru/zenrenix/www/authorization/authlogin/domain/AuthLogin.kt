/*
 * Login data type with no fields that AuthLoginView.renderData shows.
 */
package ru.zenrenix.www.authorization.authlogin.domain

class AuthLogin
