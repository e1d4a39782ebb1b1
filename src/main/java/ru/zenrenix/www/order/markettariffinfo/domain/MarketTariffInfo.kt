/*
 * An empty class that MarketTariffInfoView.renderMarketTariffInfo receives to draw.
 */
package ru.zenrenix.www.order.markettariffinfo.domain

class MarketTariffInfo
