/*
 * Sets the contract for the market tariff screen: render one MarketTariffInfo value and take the
 * screen state.
 */
package ru.zenrenix.www.order.markettariffinfo.presentation

import moxy.MvpView
import ru.zenrenix.www.order.markettariffinfo.domain.MarketTariffInfo
import ru.zenrenix.www.order.markettariffinfo.domain.MarketTariffInfoState

interface MarketTariffInfoView : MvpView {
    fun renderMarketTariffInfo(marketTariffInfo: MarketTariffInfo)
    fun setState(state: MarketTariffInfoState)
}
