/*
 * An empty class that AuctionWaitingView.setState receives as the screen's state.
 */
package ru.zenrenix.www.order.auction.auctionwaiting.domain

class AuctionWaitingState
