/*
 * Holds configuration values as top-level switches and counts plus three nested groups. AdRate
 * holds twenty integers, ten under a GDT prefix and ten under a KS prefix with the same suffixes.
 * AdConfig holds four booleans, and AdFreecnt holds four booleans and a count. Top-level fields
 * use wrapper types and can be null, while the nested groups use primitives that start at false or
 * 0. Every nested class is an inner class, so each instance belongs to an enclosing ConfigBean.
 */
package com.dratevex.photoadvert.bean;

/**
 * 服务端配置数据结构类
 */
public class ConfigBean {
    /**
     * Boolean rather than boolean, so getDrainageOpen can return null; unboxing it directly in a
     * condition would then throw NullPointerException.
     */
    private Boolean drainageOpen;
    /**
     * Integer, so it can be null; check it before using it as an int.
     */
    private Integer hideVersion;
    /**
     * 隐藏渠道
     */
    private String hideChannel;
    /**
     * Also an Integer that can be null, unlike the int counts inside the nested groups.
     */
    private Integer drainageTimes;
    /**
     * Null until set; callers reading a rate must check adRate first.
     */
    private AdRate adRate;
    /**
     * Null until set, like adRate and adgetfreecnt.
     */
    private AdConfig adConfig;
    private String url;

    public Boolean getDrainageOpen() {
        return drainageOpen;
    }

    public void setDrainageOpen(Boolean drainageOpen) {
        this.drainageOpen = drainageOpen;
    }

    public Integer getHideVersion() {
        return hideVersion;
    }

    public void setHideVersion(Integer hideVersion) {
        this.hideVersion = hideVersion;
    }

    public String getHideChannel() {
        return hideChannel;
    }

    public void setHideChannel(String hideChannel) {
        this.hideChannel = hideChannel;
    }

    public Integer getDrainageTimes() {
        return drainageTimes;
    }

    public void setDrainageTimes(Integer drainageTimes) {
        this.drainageTimes = drainageTimes;
    }

    /**
     * Returns the stored group itself, so changes made through it change this config.
     */
    public AdRate getAdRate() {
        return adRate;
    }

    public void setAdRate(AdRate adRate) {
        this.adRate = adRate;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String sms1;

    public String getSms1() {
        return sms1;
    }

    public void setSms1(String sms1) {
        this.sms1 = sms1;
    }

    /**
     * Twenty int values, ten prefixed GDT and ten prefixed KS, with matching suffixes Screen,
     * Login, Acc, Banner, Guide, Inspire, Order, OrderCreate, OrderDetail and About. As primitives
     * they read 0 until set, so 0 cannot be told apart from a missing value.
     */
    public class AdRate {
        /**
         * Field names start with a capital letter and match the getter names; anything that maps
         * by field name must use these exact spellings.
         */
        private int GDTScreen;
        private int GDTLogin;
        private int GDTAcc;
        private int GDTBanner;
        private int GDTGuide;
        private int GDTInspire;
        private int GDTOrder;
        private int GDTOrderCreate;
        private int GDTOrderDetail;
        private int GDTAbout;
        /**
         * The KS group starts here, with the same ten suffixes in the same order as GDT.
         */
        private int KSScreen;
        private int KSLogin;
        private int KSAcc;
        private int KSBanner;
        private int KSGuide;
        private int KSInspire;
        private int KSOrder;
        private int KSOrderCreate;
        private int KSOrderDetail;
        private int KSAbout;

        public int getGDTScreen() {
            return GDTScreen;
        }

        public void setGDTScreen(int GDTScreen) {
            this.GDTScreen = GDTScreen;
        }

        public int getGDTLogin() {
            return GDTLogin;
        }

        public void setGDTLogin(int GDTLogin) {
            this.GDTLogin = GDTLogin;
        }

        public int getGDTAcc() {
            return GDTAcc;
        }

        public void setGDTAcc(int GDTAcc) {
            this.GDTAcc = GDTAcc;
        }

        public int getGDTBanner() {
            return GDTBanner;
        }

        public void setGDTBanner(int GDTBanner) {
            this.GDTBanner = GDTBanner;
        }

        public int getGDTGuide() {
            return GDTGuide;
        }

        public void setGDTGuide(int GDTGuide) {
            this.GDTGuide = GDTGuide;
        }

        public int getGDTInspire() {
            return GDTInspire;
        }

        public void setGDTInspire(int GDTInspire) {
            this.GDTInspire = GDTInspire;
        }

        public int getGDTOrder() {
            return GDTOrder;
        }

        public void setGDTOrder(int GDTOrder) {
            this.GDTOrder = GDTOrder;
        }

        public int getGDTOrderCreate() {
            return GDTOrderCreate;
        }

        public void setGDTOrderCreate(int GDTOrderCreate) {
            this.GDTOrderCreate = GDTOrderCreate;
        }

        public int getGDTOrderDetail() {
            return GDTOrderDetail;
        }

        public void setGDTOrderDetail(int GDTOrderDetail) {
            this.GDTOrderDetail = GDTOrderDetail;
        }

        public int getGDTAbout() {
            return GDTAbout;
        }

        public void setGDTAbout(int GDTAbout) {
            this.GDTAbout = GDTAbout;
        }

        public int getKSScreen() {
            return KSScreen;
        }

        public void setKSScreen(int KSScreen) {
            this.KSScreen = KSScreen;
        }

        public int getKSLogin() {
            return KSLogin;
        }

        public void setKSLogin(int KSLogin) {
            this.KSLogin = KSLogin;
        }

        public int getKSAcc() {
            return KSAcc;
        }

        public void setKSAcc(int KSAcc) {
            this.KSAcc = KSAcc;
        }

        public int getKSBanner() {
            return KSBanner;
        }

        public void setKSBanner(int KSBanner) {
            this.KSBanner = KSBanner;
        }

        public int getKSGuide() {
            return KSGuide;
        }

        public void setKSGuide(int KSGuide) {
            this.KSGuide = KSGuide;
        }

        public int getKSInspire() {
            return KSInspire;
        }

        public void setKSInspire(int KSInspire) {
            this.KSInspire = KSInspire;
        }

        public int getKSOrder() {
            return KSOrder;
        }

        public void setKSOrder(int KSOrder) {
            this.KSOrder = KSOrder;
        }

        public int getKSOrderCreate() {
            return KSOrderCreate;
        }

        public void setKSOrderCreate(int KSOrderCreate) {
            this.KSOrderCreate = KSOrderCreate;
        }

        public int getKSOrderDetail() {
            return KSOrderDetail;
        }

        public void setKSOrderDetail(int KSOrderDetail) {
            this.KSOrderDetail = KSOrderDetail;
        }

        public int getKSAbout() {
            return KSAbout;
        }

        public void setKSAbout(int KSAbout) {
            this.KSAbout = KSAbout;
        }
    }

    /**
     * Four booleans: Open and the switches HuaWeiOpen, XiaoMiOpen and AliOpen, each false until
     * set.
     */
    public class AdConfig {
        private boolean Open;
        private boolean HuaWeiOpen;
        private boolean XiaoMiOpen;
        private boolean AliOpen;

        /**
         * Named getOpen while the other three use an is prefix; callers must use this exact name.
         */
        public boolean getOpen() {
            return Open;
        }

        /**
         * The parameter is lower case but it writes the capitalised field Open, as do the other
         * setters in the nested classes.
         */
        public void setOpen(boolean open) {
            Open = open;
        }

        public boolean isHuaWeiOpen() {
            return HuaWeiOpen;
        }

        public void setHuaWeiOpen(boolean huaWeiOpen) {
            HuaWeiOpen = huaWeiOpen;
        }

        public boolean isXiaoMiOpen() {
            return XiaoMiOpen;
        }

        public void setXiaoMiOpen(boolean xiaoMiOpen) {
            XiaoMiOpen = xiaoMiOpen;
        }

        public boolean isAliOpen() {
            return AliOpen;
        }

        public void setAliOpen(boolean aliOpen) {
            AliOpen = aliOpen;
        }
    }

    /**
     * The field name adgetfreecnt differs from its type AdFreecnt; the accessors follow the field
     * name.
     */
    private AdFreecnt adgetfreecnt;

    public AdFreecnt getAdgetfreecnt() {
        return adgetfreecnt;
    }

    public void setAdgetfreecnt(AdFreecnt adgetfreecnt) {
        this.adgetfreecnt = adgetfreecnt;
    }

    /**
     * Like AdConfig, but the switches are named Open, HuaWei, XiaoMi and Ali without the Open
     * suffix, plus an int AdCnt; all read false or 0 until set.
     */
    public class AdFreecnt {
        private boolean Open;
        private boolean HuaWei;
        private boolean XiaoMi;
        private boolean Ali;
        private int AdCnt;

        public boolean isOpen() {
            return Open;
        }

        public void setOpen(boolean open) {
            Open = open;
        }

        public boolean isHuaWei() {
            return HuaWei;
        }

        public void setHuaWei(boolean huaWei) {
            HuaWei = huaWei;
        }

        public boolean isXiaoMi() {
            return XiaoMi;
        }

        public void setXiaoMi(boolean xiaoMi) {
            XiaoMi = xiaoMi;
        }

        public boolean isAli() {
            return Ali;
        }

        public void setAli(boolean ali) {
            Ali = ali;
        }

        /**
         * Returns 0 when no count was set, the same as an explicit zero.
         */
        public int getAdCnt() {
            return AdCnt;
        }

        public void setAdCnt(int adCnt) {
            AdCnt = adCnt;
        }
    }
}
