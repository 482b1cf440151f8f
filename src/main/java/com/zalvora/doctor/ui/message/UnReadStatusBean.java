package com.zalvora.doctor.ui.message;

/**
 * 未读消息状态, one flag per message type.
 */
public class UnReadStatusBean {
    private boolean interactionUnRead;
    private boolean systemUnRead;

    public UnReadStatusBean() {
    }

    public boolean isInteractionUnRead() {
        return interactionUnRead;
    }

    public void setInteractionUnRead(boolean interactionUnRead) {
        this.interactionUnRead = interactionUnRead;
    }

    public boolean isSystemUnRead() {
        return systemUnRead;
    }

    public void setSystemUnRead(boolean systemUnRead) {
        this.systemUnRead = systemUnRead;
    }
}
