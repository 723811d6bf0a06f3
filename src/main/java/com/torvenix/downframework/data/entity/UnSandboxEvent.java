package com.torvenix.downframework.data.entity;

/** The sandbox app was removed. */
public class UnSandboxEvent {
}
