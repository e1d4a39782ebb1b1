/*
 * Declares no fields; AuctionOrderView.setState takes it as the state.
 */
package ru.zenrenix.www.order.auction.auctionorder.domain

class AuctionOrderState
