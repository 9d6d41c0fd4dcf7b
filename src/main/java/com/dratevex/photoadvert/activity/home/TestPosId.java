package com.dratevex.photoadvert.activity.home;

/**
 * Kuaishou ad position ids of the test screens; posId is what KsScene.Builder takes.
 */
public enum TestPosId {
    POSID_REWARD(9099000010L);

    public final long posId;

    TestPosId(long posId) {
        this.posId = posId;
    }
}
