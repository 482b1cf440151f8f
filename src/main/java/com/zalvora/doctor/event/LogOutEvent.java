package com.zalvora.doctor.event;

/**
 * 退出事件
 */
public class LogOutEvent {

}
