/*
 * State type with no fields that DriverDetailReportView.setState receives.
 */
package ru.zenrenix.report.driverdetailreport.domain

class DriverDetailReportState
