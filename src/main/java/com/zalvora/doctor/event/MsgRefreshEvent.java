package com.zalvora.doctor.event;

/**
 * 消息刷新事件
 */
public class MsgRefreshEvent {

}
