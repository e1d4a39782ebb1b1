/*
 * A class with no properties or methods; it carries no data.
 */
package ru.zenrenix.www.core.domain.usecase.waybill

class WaybillInspectionType
