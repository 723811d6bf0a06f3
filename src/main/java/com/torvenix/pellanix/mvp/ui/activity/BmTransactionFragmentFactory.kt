/*
 * Supplies a new BmTransactionFragment on each invoke; the companion's shared instance can be
 * passed wherever a fragment-creating function is expected.
 */
package com.torvenix.pellanix.mvp.ui.activity

import accounttransaction.ui.fragment.BmTransactionFragment

// Lambda -> BmTransactionFragment (new BmTransactionFragment())
class BmTransactionFragmentFactory : Function0<BmTransactionFragment> {
    override fun invoke() = BmTransactionFragment()

    companion object {
        val instance = BmTransactionFragmentFactory()
    }
}
