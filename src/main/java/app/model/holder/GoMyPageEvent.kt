package app.model.holder

/**
 * 切换到主页的“我的”标签
 */
class GoMyPageEvent
