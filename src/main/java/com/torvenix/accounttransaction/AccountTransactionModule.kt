package com.torvenix.accounttransaction

/**
 * 账号交易模块，主页启动时登记到 ModuleManager
 */
class AccountTransactionModule
