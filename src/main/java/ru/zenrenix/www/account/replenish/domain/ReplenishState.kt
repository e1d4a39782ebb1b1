/*
 * State type without fields that ReplenishView.setState receives.
 */
package ru.zenrenix.www.account.replenish.domain

class ReplenishState
