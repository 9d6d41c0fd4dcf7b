package com.zenretra.feed;

/**
 * Video events listener of a feed ad; the feed views only check whether one is set.
 */
public interface MediaListener {
}
