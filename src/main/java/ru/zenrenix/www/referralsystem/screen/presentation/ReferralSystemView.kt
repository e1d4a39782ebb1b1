/*
 * Sets the contract for the referral screen. The code is shown, and showShareReferralCode shares
 * it. The invite button is enabled or disabled. Statistics and settings are drawn with
 * LocaleSettings, which comes alongside each of them. setState passes ReferralSystemState.
 */
package ru.zenrenix.www.referralsystem.screen.presentation

import moxy.MvpView
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.core.domain.usecase.referralsystem.ReferralSystemSettings
import ru.zenrenix.www.core.domain.usecase.referralsystem.ReferralSystemStatistics
import ru.zenrenix.www.referralsystem.screen.domain.ReferralSystemState

interface ReferralSystemView : MvpView {
    fun renderReferralCode(referralCode: String)
    fun renderButtonInvite(isEnabled: Boolean)
    fun renderReferralStatistics(referralStatistics: ReferralSystemStatistics, localeSettings: LocaleSettings)
    fun renderReferralSettings(referralSettings: ReferralSystemSettings, localeSettings: LocaleSettings)
    fun showShareReferralCode(referralCode: String)
    fun setState(state: ReferralSystemState)
}
