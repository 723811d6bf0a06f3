package com.torvenix.pellanix.basecommons.eventbus.app

/**
 * 切换到主页的交易标签
 */
class IntentTransactionEvent
