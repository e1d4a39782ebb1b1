/*
 * Lets a Moxy presenter drive the referral code step: show the code and referral settings, mark
 * the code correct or incorrect, offer skipping, enable the next button, report a connection
 * error, and route to the worksheet.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.presentation

import moxy.MvpView
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralCodeState
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralSystemSettings
import ru.zenrenix.www.candidate.candidatereferralcode.domain.Router

interface CandidateReferralCodeView : MvpView {
    fun renderReferralCode(referralCode: String)
    fun renderReferralSettings(settings: CandidateReferralSystemSettings)
    fun renderIncorrectReferralCode()
    fun renderSkipButton()
    fun renderCorrectReferralCode()
    fun routeToWorksheet(router: Router)
    fun renderEnabledNextButton(enabled: Boolean)
    fun renderErrorConnection()
    fun setState(state: CandidateReferralCodeState)
}
