package com.zenretra.hads.model;

import java.util.ArrayList;

/**
 * A house splash or pop-up ad: the banner fields plus its HTML and show trackers.
 */
public class AdData2 extends AdData {
    public String html = "";
    public ArrayList<String> trackers = new ArrayList<>();
}
