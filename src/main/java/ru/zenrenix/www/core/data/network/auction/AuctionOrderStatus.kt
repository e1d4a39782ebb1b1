/*
 * Declares no fields; AuctionOrderView.showStatusMessage takes it as its argument.
 */
package ru.zenrenix.www.core.data.network.auction

class AuctionOrderStatus
