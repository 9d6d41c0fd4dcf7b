package com.zenretra.cpl.model;

/**
 * The service's answer for a finished CPL task: the reward and the art of the dialog.
 */
public final class TaskDoneResponse {
    public TaskDoneData data;

    public static final class TaskDoneData {
        public String headerImageUrl;
        public String leftImageUrl;
        public String rightImageUrl;
        public String buttonImageUrl;
        public int buttonStatus;
        public float money;
        public String moneyTip;
    }
}
