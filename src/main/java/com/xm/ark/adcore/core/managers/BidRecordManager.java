package com.xm.ark.adcore.core.managers;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordManager {

    private static final String LOG_TAG = StringDecoderUtil.decodeString("");

    private static final String MMKV_ID = StringDecoderUtil.decodeString("");

    private static final String CACHE_KEY = StringDecoderUtil.decodeString("");

    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    private final MMKV mmkvStore = MMKVUtils.mmkvWithID(MMKV_ID);

    private static final class InstanceHolder {
        private static final BidRecordManager INSTANCE = new BidRecordManager();
    }

    private void schedulePersist() {
        ThreadUtils.runInGlobalWorkThread(this::persist);
        if(Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    private void loadRecords() {
        String cachedData = mmkvStore.decodeString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(cachedData)) {
            String loadMessage = StringDecoderUtil.decodeString("") + cachedData;
            Map<Integer, BidRecordBean> parsedData = JSON.parseObject(cachedData,
                    new TypeReference<Map<Integer, BidRecordBean>>() {
                    });
            if (parsedData != null && !parsedData.isEmpty()) {
                bidRecords.putAll(parsedData);
            }
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
        System.out.println("i am a java");
    }
    }

    private void persist() {
        String mapStr = JSON.toJSONString(this.bidRecords);
        String persistMessage = StringDecoderUtil.decodeString("") + mapStr;
        mmkvStore.encode(CACHE_KEY, mapStr);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    private boolean isExpired(BidRecordBean record) {
        boolean expired = System.currentTimeMillis() - record.requestTime > 24 * 60 * 60 * 1000L;

        for (int i = 0; i < 10; i++) {
        }
        return expired;
    }

    private BidRecordManager() {
        this.loadRecords();
    }

    public static BidRecordManager getInstance() {
        BidRecordManager instance = InstanceHolder.INSTANCE;

        if (Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }

        return instance;
    }

    public ArrayMap<String, String> buildReportMap(int adPosType, boolean shouldInitBidFinalPrice) {
        BidRecordBean record = bidRecords.get(adPosType);
        ArrayMap<String, String> arrayMap = null;

        if (record != null) {
            if (!isExpired(record)) {
                arrayMap = new ArrayMap<>();
                if (StringDecoderUtil.decodeString("").equals(record.sourceType)) {
                    arrayMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                } else if (StringDecoderUtil.decodeString("").equals(record.sourceType)) {
                    arrayMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                } else if (StringDecoderUtil.decodeString("").equals(record.sourceType)) {
                    arrayMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                } else if (StringDecoderUtil.decodeString("").equals(record.sourceType)) {
                    arrayMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                } else {
                    arrayMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                }

                arrayMap.put(StringDecoderUtil.decodeString(""),
                        (int) (100.0 * (record.ecpm + AdConfigManager.getInstance().getEcpmOffset().doubleValue())) + "");

                if (shouldInitBidFinalPrice) {
                    arrayMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                } else {
                    arrayMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                }

                if (record.isShowed) {
                    arrayMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                } else {
                    arrayMap.put(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
                }
            } else {
                bidRecords.remove(adPosType);
                schedulePersist();
            }
        }

        if (Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return arrayMap;
    }

    public void markShowed(String positionId, String sessionId, int adPosType) {
        String showMessage = StringDecoderUtil.decodeString("") + sessionId
                + StringDecoderUtil.decodeString("") + adPosType
                + StringDecoderUtil.decodeString("") + positionId;
        BidRecordBean record = bidRecords.get(adPosType);

        if (record != null && sessionId != null && sessionId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            schedulePersist();
        }
        if(64*1024*1024L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void recordBid(boolean isV3, String positionId, String sessionId, String adPosId, String adPositionId,
                          int adPosType, double ecpm, String sourceType, boolean isShowed, long requestTime) {

        String params = StringDecoderUtil.decodeString("") + sessionId
                + StringDecoderUtil.decodeString("") + ecpm
                + StringDecoderUtil.decodeString("") + adPosType
                + StringDecoderUtil.decodeString("") + adPosId
                + StringDecoderUtil.decodeString("") + adPositionId
                + StringDecoderUtil.decodeString("") + sourceType
                + StringDecoderUtil.decodeString("") + isV3
                + StringDecoderUtil.decodeString("") + positionId
                + StringDecoderUtil.decodeString("") + isShowed
                + StringDecoderUtil.decodeString("") + requestTime;

        if (sessionId != null && adPositionId != null) {
            BidRecordBean existingRecord = bidRecords.get(adPosType);

            if (existingRecord != null) {
                String existingMessage = StringDecoderUtil.decodeString("")
                        + JSON.toJSONString(existingRecord);
            }

            if (existingRecord == null || isExpired(existingRecord) || !positionId.equals(existingRecord.sessionId) || existingRecord.ecpm < ecpm) {
                bidRecords.put(adPosType, new BidRecordBean(positionId, sessionId, adPosId, adPositionId,
                        adPosType, ecpm, sourceType, isShowed, requestTime));
                schedulePersist();
            }

            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    @Keep
    private static class BidRecordBean {

        public String sessionId;

        public String sourceSessionId;

        public String adPosId;

        public String adPositionId;

        public int adPosType;

        public double ecpm;

        public String sourceType;

        public boolean isShowed;

        public long requestTime;

        public BidRecordBean() {

        }

        public BidRecordBean(String sessionId, String sourceSessionId, String adPosId, String adPositionId, int adPosType, double ecpm, String sourceType, boolean isShowed, long requestTime) {
            this.sessionId = sessionId;
            this.sourceSessionId = sourceSessionId;
            this.adPosId = adPosId;
            this.adPositionId = adPositionId;
            this.adPosType = adPosType;
            this.ecpm = ecpm;
            this.sourceType = sourceType;
            this.isShowed = isShowed;
            this.requestTime = requestTime;
        }
    }
}
