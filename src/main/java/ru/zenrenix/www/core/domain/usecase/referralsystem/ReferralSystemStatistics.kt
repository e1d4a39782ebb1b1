/*
 * A class with no properties or methods; it holds no figures.
 */
package ru.zenrenix.www.core.domain.usecase.referralsystem

class ReferralSystemStatistics
