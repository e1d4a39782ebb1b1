/*
 * Declares no fields; ProfileView.renderDriverInfo takes it as an argument.
 */
package ru.zenrenix.www.core.domain.usecase.driverinfo

class DriverInfo
