package com.torvenix.pellanix.basecommons.eventbus.usercenter;

/**
 * 登录已失效，需要重新登录（主页收到后打开登录）
 */
public class OneKeyLoginEvent {
}
