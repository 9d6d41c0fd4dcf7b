/*
 * Holds one parsed reward-video ad response. `RewardVideoAdLoader` casts the parsed HTTP data to
 * this type, checks `code`, `msg` and `videoUrl`, caches the video, and copies the HTML, URLs and
 * tracker lists into the show intent. The tracker lists start empty so the loader can call
 * `addAll` on them directly, but `playPercentage` has no initial value and stays null until
 * assigned.
 */
package com.zenretra.hads.ad.hrewardvideo;

import java.util.ArrayList;
import java.util.HashMap;

public final class VideoAdEntity {
    /**
     * The loader treats 200 as "an ad was returned". Any other value makes it report `msg` as the
     * error.
     */
    public int code;
    public String msg;
    /**
     * Used as the display name passed under "adInfo" when `appName` is empty.
     */
    public String adInfo;
    public String mainImg;
    public String iocImg;
    public String clickURL;
    /**
     * The loader compares this case-insensitively with "CP" when the video URL is empty, and both
     * outcomes report the same error.
     */
    public String showType;
    /**
     * Sent to the activity as-is, or wrapped in a full HTML page first when `reportType` is 12.
     */
    public String htmlSnippet;

    public ArrayList<String> showFollowURL = new ArrayList<>();
    public ArrayList<String> clickFollowURL = new ArrayList<>();
    /**
     * Sent to the activity as the "video_click" extra, and also fired (with braces stripped) as
     * soon as the video is cached and a listener exists.
     */
    public ArrayList<String> appActiveFinishFollowUrl = new ArrayList<>();
    public ArrayList<String> downloadFinishFollowURL = new ArrayList<>();
    public ArrayList<String> installStartFollowURL = new ArrayList<>();
    public ArrayList<String> downloadStartFollowURL = new ArrayList<>();
    public ArrayList<String> installFinishFollowURL = new ArrayList<>();

    public String title;
    /**
     * Value 12 selects the full-page HTML wrapping in `showAd`. Other values pass the snippet
     * unchanged.
     */
    public int reportType;
    public int adType;
    /**
     * Must be non-empty for the loader to accept the ad. Its bytes are digested to name the cached
     * .mp4 file, so equal URLs share one file.
     */
    public String videoUrl;
    public boolean isHtml;

    public String packageName;
    public String appName;

    public String endcardhtml;

    public ArrayList<String> callbackTrackers = new ArrayList();
    /**
     * Each URL here is requested once every time `showAd` launches the activity.
     */
    public ArrayList<String> videoLoaded = new ArrayList();
    public ArrayList<String> videoStartUrl = new ArrayList();
    public ArrayList<String> videoEndUrl = new ArrayList();

    /**
     * The `error`, `resume` and `pause` lists are passed to the activity directly as extras, not
     * copied into new lists first.
     */
    public ArrayList<String> error = new ArrayList<String>();
    public ArrayList<String> resume = new ArrayList<String>();
    public ArrayList<String> mute = new ArrayList<String>();
    public ArrayList<String> unmute = new ArrayList<String>();
    public ArrayList<String> skip = new ArrayList<String>();
    public ArrayList<String> replay = new ArrayList<String>();
    public ArrayList<String> fullscreen = new ArrayList<String>();
    public ArrayList<String> creativeView = new ArrayList<String>();
    public ArrayList<String> pause = new ArrayList<String>();
    public ArrayList<String> exitFullscreen = new ArrayList<String>();
    public ArrayList<String> upscroll = new ArrayList<String>();
    public ArrayList<String> downScroll = new ArrayList<String>();
    /**
     * Merged with `videoEndUrl` into the single "video_complete" extra.
     */
    public ArrayList<String> videoClose = new ArrayList<String>();
    /**
     * Has no initialiser, so it is null until something assigns it, and `toString` then prints
     * "null".
     */
    public HashMap<Integer, ArrayList<String>> playPercentage;


    public boolean touch;
    public boolean prefetch;
    public String deepLink;

    /**
     * Builds a one-line debug view. String fields are wrapped in single quotes, lists and the map
     * use their own `toString`, and null fields print as "null".
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("VideoAdEntity{");
        sb.append("code=").append(this.code);
        sb.append(", msg='").append(this.msg).append('\'');
        sb.append(", adInfo='").append(this.adInfo).append('\'');
        sb.append(", mainImg='").append(this.mainImg).append('\'');
        sb.append(", iocImg='").append(this.iocImg).append('\'');
        sb.append(", clickURL='").append(this.clickURL).append('\'');
        sb.append(", showType='").append(this.showType).append('\'');
        sb.append(", htmlSnippet='").append(this.htmlSnippet).append('\'');
        sb.append(", showFollowURL=").append(this.showFollowURL);
        sb.append(", clickFollowURL=").append(this.clickFollowURL);
        sb.append(", appActiveFinishFollowUrl=").append(this.appActiveFinishFollowUrl);
        sb.append(", downloadFinishFollowURL=").append(this.downloadFinishFollowURL);
        sb.append(", installStartFollowURL=").append(this.installStartFollowURL);
        sb.append(", downloadStartFollowURL=").append(this.downloadStartFollowURL);
        sb.append(", installFinishFollowURL=").append(this.installFinishFollowURL);
        sb.append(", title='").append(this.title).append('\'');
        sb.append(", reportType=").append(this.reportType);
        sb.append(", adType=").append(this.adType);
        sb.append(", videoUrl='").append(this.videoUrl).append('\'');
        sb.append(", isHtml=").append(this.isHtml);
        sb.append(", packageName='").append(this.packageName).append('\'');
        sb.append(", appName='").append(this.appName).append('\'');
        sb.append(", prefetch=").append(this.prefetch);
        sb.append(", endcardhtml='").append(this.endcardhtml).append('\'');
        sb.append(", callbackTrackers=").append(this.callbackTrackers);
        sb.append(", videoloaded=").append(this.videoLoaded);
        sb.append(", videoStartUrl=").append(this.videoStartUrl);
        sb.append(", videoEndUrl=").append(this.videoEndUrl);
        sb.append(", touch=").append(this.touch);
        sb.append(", error=").append(this.error);
        sb.append(", deepLink='").append(this.deepLink).append('\'');
        sb.append(", resume=").append(this.resume);
        sb.append(", mute=").append(this.mute);
        sb.append(", unmute=").append(this.unmute);
        sb.append(", videoclose=").append(this.videoClose);
        sb.append(", playpercentage=").append(this.playPercentage);
        sb.append(", skip=").append(this.skip);
        sb.append(", replay=").append(this.replay);
        sb.append(", fullscreen=").append(this.fullscreen);
        sb.append(", creativeView=").append(this.creativeView);
        sb.append(", pause=").append(this.pause);
        sb.append(", exitFullscreen=").append(this.exitFullscreen);
        sb.append(", upscroll=").append(this.upscroll);
        sb.append(", downscroll=").append(this.downScroll);
        sb.append('}');
        return sb.toString();
    }


}
