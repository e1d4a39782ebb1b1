/*
 * State type without fields that DriverReportsView.setState receives.
 */
package ru.zenrenix.report.driverreports.domain

class DriverReportsState
