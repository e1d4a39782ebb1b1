/*
 * Records the two calls a presenter makes on a MarketTariffInfoView and passes them on to every
 * attached view, so that a view attaching later can be brought up to date. Each call wraps its
 * argument in a command and hands it to the command queue. It then delivers the call to the
 * current views, if there are any, and tells the queue the command was applied. Both commands use
 * AddToEndSingleStrategy, so the queue keeps only the latest tariff info and the latest state.
 */
package ru.zenrenix.www.order.markettariffinfo.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.zenrenix.www.order.markettariffinfo.domain.MarketTariffInfo
import ru.zenrenix.www.order.markettariffinfo.domain.MarketTariffInfoState

class `MarketTariffInfoView$$State` : MvpViewState<MarketTariffInfoView>(), MarketTariffInfoView {

    override fun renderMarketTariffInfo(marketTariffInfo: MarketTariffInfo) {
        val command = RenderMarketTariffInfoCommand(marketTariffInfo)
        // The command is queued before the view check, so a call made while no view is attached is
        // still replayed when one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderMarketTariffInfo(marketTariffInfo) }
        viewCommands.afterApply(command)
    }

    override fun setState(state: MarketTariffInfoState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    inner class RenderMarketTariffInfoCommand(
            val marketTariffInfo: MarketTariffInfo
    ) : ViewCommand<MarketTariffInfoView>("renderMarketTariffInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MarketTariffInfoView) {
            mvpView.renderMarketTariffInfo(marketTariffInfo)
        }
    }

    /**
     * Because of AddToEndSingleStrategy, a second setState call replaces the first queued
     * SetStateCommand rather than adding to it.
     */
    inner class SetStateCommand(
            val state: MarketTariffInfoState
    ) : ViewCommand<MarketTariffInfoView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MarketTariffInfoView) {
            mvpView.setState(state)
        }
    }
}
