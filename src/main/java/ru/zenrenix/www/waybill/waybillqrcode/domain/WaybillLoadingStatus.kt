/*
 * An empty class that WaybillQrCodeView's QR code and load-text calls take.
 */
package ru.zenrenix.www.waybill.waybillqrcode.domain

class WaybillLoadingStatus
