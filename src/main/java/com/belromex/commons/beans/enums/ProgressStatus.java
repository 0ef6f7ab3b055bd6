package com.belromex.commons.beans.enums;

/**
 * 页面加载状态: loading, data shown, or nothing to show.
 */
public enum ProgressStatus {
    /**
     * Declaration order fixes ordinal(): Loading is 0, Complete 1, NoData 2.
     */
    Loading,
    Complete,
    NoData
}
