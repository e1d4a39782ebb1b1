/*
 * An empty class that ReferralSystemView.setState receives as the screen's state.
 */
package ru.zenrenix.www.referralsystem.screen.domain

class ReferralSystemState
