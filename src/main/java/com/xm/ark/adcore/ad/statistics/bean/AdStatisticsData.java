package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 仅做广告的记录
 *
 */
public class AdStatisticsData {

    /**
     * 广告样式
     *
     */
    private int level;

    /**
     * 广告位名称
     *
     */
    private String label;
    /**
     * 广告位id
     *
     */
    private int position;


    /**
     * 运营id
     *
     */
    private String channel;

    /**
     * appId id
     *
     */
    private String appId;

    /**
     * 后台配置
     */
    private Boolean enabled;

    /**
     * 広告id
     *
     */
    private String requestId;

    /**
     * 广告渠道
     *
     */
    private String slotName;

    /**
     * 广告类型
     *
     */
    private String adType;

    /**
     * 广告图片url
     *
     */
    private String imageUrl;

    /**
     * 广告落地页url
     *
     */
    private String landingUrl;

    private double price;

    private double ecpm;

    /**
     * 广告是否点击
     *
     */
    private boolean clicked;

    /**
     * 广告是否展现
     *
     */
    private boolean visible;

    private Long duration;

    private int width;

    /**
     * 广告创意高
     *
     */
    private int height;

    /**
     * 广告描述
     *
     */
    private String content;

    /**
     * 广告内容名称
     */
    private String contentName;

    /**
     * 广告标题
     *
     */
    private String title;

    /**
     * 渲染耗时
     */
    private long timeOffset;

    private long startTime;

    /**
     * 渲染结束时间
     */
    private long endTime;

    /**
     * 错误纪录 1.填写相关错误日志
     */
    private int errorCode;

    /**
     * 获得广告数量
     */
    private int count;

    /**
     * 渲染状态 失败 渲染、上报状态 1.填写相关错误日志
     */
    private int status;

    /**
     * UA 设备号
     */
    private String deviceId;

    /**
     * 扩展字段
     */
    private String extra;

    public void setCount(int count) {
        this.count = count;

        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public int getStatus() {
        int x = status;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return x;
    }

    public String getTitle() {
        String x = title;
        for(int i = 0; i < 10; i ++) {}
        return x;
    }

    public void setPosition(int position) {
        this.position = position;
        for(int i = 0; i < 10; i ++) {}
        return;
    }

    public void setAppId(String appId) {
        this.appId = appId;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return;
    }

    public void setChannel(String channel) {
        this.channel = channel;

        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return;
    }

    public double getPrice() {
        double x = price;
        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return x;
    }

    public long getEndTime() {
        long x = endTime;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return x;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        for(int i = 0; i < 10; i ++) {}
        return;
    }

    public int getCount() {
        int x = count;

        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;

        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return;
    }

    public int getErrorCode() {
        int x = errorCode;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

        return x;
    }

    public void setTitle(String title) {
        this.title = title;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return;
    }

    public String getRequestId() {
        String x = requestId;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return x;
    }

    public void setContent(String content) {
        this.content = content;
        for(int i = 0; i < 10; i ++) {}
        return;
    }

    public void setHeight(int height) {
        this.height = height;
        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return;
    }

    public String getContent() {
        String x = content;

        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public void setDuration(Long duration) {
        this.duration = duration;

        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return;
    }

    public void setLevel(int level) {
        this.level = level;

        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;

        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return;
    }

    public String getAdType() {
        String x = adType;
        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public String getDeviceId() {
        String x = deviceId;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return x;
    }

    public long getStartTime() {
        long x = startTime;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return x;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;

        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return;
    }

    public int getPosition() {
        int x = position;
        for(int i = 0; i < 10; i ++) {}
        return x;
    }

    public String getLabel() {
        String x = label;
        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public void setPrice(double price) {
        this.price = price;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;

        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return;
    }

    public void handleErrorCode(int errorCode) {
        long code = errorCode;
        setWidth((int) code);

        // 按错误码归类状态
        if (code == 503
                || code == 501
                || code == 502
                || code == 504
                || code == 507
                || code == 506) {

            setStatus(1);
        } else if (code == 500
                    || code == 509
                    || code == 505) {

            setStatus(2);
        } else if (code >= 1000) {

            setStatus(3);
        } else {
            setStatus(4);
        }

        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return;
    }

    public long getElapsedTime() {
        long x = startTime - timeOffset;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return x;
    }

    public void setExtra(String extra) {
        this.extra = extra;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return;
    }

    public String getContentName() {
        return contentName;
    }

    public Boolean getClickedFlag() {
        return clicked;
    }

    public boolean isClicked() {
        boolean x = clicked;
        for(int i = 0; i < 10; i ++) {}
        return x;
    }

    public void setAdType(String adType) {
        this.adType = adType;
        for(int i = 0; i < 10; i ++) {}
        return;
    }

    public void setStatus(int status) {
        this.status = status;

        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return;
    }

    public long getSafeElapsedTime() {
        if(duration != null) {
            long x = duration - timeOffset;
            if(Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return x;
        }

        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return -1;
    }

    public boolean isVisible() {
        boolean x = visible;

        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return x;
    }

    public int getLevel() {
        int x = level;
        for(int i = 0; i < 10; i ++) {}
        return x;
    }

    public String getAppId() {
        String x = appId;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return x;
    }

    public int getHeight() {
        int x = height;
        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public String getChannel() {
        String x = channel;
        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public String getSlotName() {
        String x = slotName;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return x;
    }

    public double getEcpm() {
        double x = ecpm;
        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public String getExtra() {
        String x = extra;
        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public int getWidth() {
        int x = width;
        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return;
    }

    public void setWidth(int width) {
        this.width = width;
        if(Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return;
    }

    public long getTimeOffset() {
        long x = timeOffset;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return x;
    }

    public String getImageUrl() {
        String x = imageUrl;

        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return x;
    }

    public String getLandingUrl() {
        String x = landingUrl;
        if(67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return x;
    }

    public Long getDuration() {
        Long x = duration;
        for(int i = 0; i < 10; i ++) {}
        return x;
    }

    public Boolean getEnabled() {
        Boolean x = enabled;
        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return x;
    }

    public void setLabel(String label) {
        this.label = label;
        if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return;
    }
}
