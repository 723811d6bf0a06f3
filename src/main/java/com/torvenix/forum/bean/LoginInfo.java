package com.torvenix.forum.bean;

/**
 * Posted on the event bus when the server reports an expired login (status 40100); msg is the
 * server's message.
 */
public class LoginInfo {
    public String msg;
}
