package com.zalvora.doctor.event;

/**
 * 点赞状态变化事件. type 1 = article, 2 = comment; apprise is the new liked state.
 */
public class AppriseNotifyEvent {
    private int type;
    private int id;
    private boolean apprise;

    public AppriseNotifyEvent(int type, int id, boolean apprise) {
        this.type = type;
        this.id = id;
        this.apprise = apprise;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public boolean isApprise() {
        return apprise;
    }
}
