/*
 * State type without fields that CandidateReferralCodeView.setState receives.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.domain

class CandidateReferralCodeState
