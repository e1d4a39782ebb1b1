/*
 * Lets a Moxy presenter drive the replenish screen: the account and option list, adding and
 * removing bank cards, confirmation either on the web or in a dialog, messages, and closing.
 */
package ru.zenrenix.www.account.replenish.presentation

import moxy.MvpView
import ru.zenrenix.www.account.replenish.domain.ReplenishState
import ru.zenrenix.www.core.domain.account.Account
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface ReplenishView : MvpView {
    fun renderAccount(account: Account)
    fun renderList(list: List<BaseListItem>)
    /**
     * Takes the enabled flag and progress visibility together, so one call sets both parts of the
     * button.
     */
    fun renderButtonReplenish(isEnabled: Boolean, isProgressVisible: Boolean)
    fun showMessage(message: String)
    fun showAddBankCard(isSbp: Boolean)
    fun showRemoveBankCardDialog(bankCardId: String)
    fun showReplenishWebConfirmation(url: String)
    fun showReplenishConfirmationDialog()
    fun renderBankCardsProgressDialog(isInProgress: Boolean)
    fun close()
    fun setState(state: ReplenishState)
}
