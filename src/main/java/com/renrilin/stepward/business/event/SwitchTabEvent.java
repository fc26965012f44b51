/*
 * Immutable event that carries only the id of the tab to switch to.
 */
package com.renrilin.stepward.business.event;

/**
 * 切换到指定 tab
 */
public class SwitchTabEvent {
    private final int tabId;

    public SwitchTabEvent(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }
}
