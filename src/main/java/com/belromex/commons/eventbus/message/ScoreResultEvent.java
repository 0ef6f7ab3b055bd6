/*
 * Carries one string result type in a public field that readers access directly.
 */
package com.belromex.commons.eventbus.message;

public class ScoreResultEvent {
    /**
     * 评分结果事件类型
     */
    public String type;

    public ScoreResultEvent(String type) {
        this.type = type;
    }
}
