/*
 * Mutable holder whose single balance field starts at zero until set.
 */
package com.torvenix.accounttransaction.bean

/**
 * 用户的八门币账户：余额（分）
 */
class BmBiAccoutBean {
    var bmbAmount: Int = 0
}
