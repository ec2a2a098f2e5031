package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.NoopAdSource;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeMapper {

    /**
     * 广告源类型 -> (广告类型 -> AdSourceType)
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMaps = new HashMap<>();

    static {
        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(3, AdSourceType.FEED);
            sourceMap.put(5, AdSourceType.FEED);
            sourceMap.put(6, AdSourceType.REWARD_VIDEO);
            sourceMap.put(7, AdSourceType.FEED);
            sourceMap.put(8, AdSourceType.SPLASH);
            sourceMap.put(9, AdSourceType.INTERACTION);
            sourceMap.put(10, AdSourceType.BANNER);
            sourceMap.put(11, AdSourceType.INTERACTION);
            sourceMap.put(12, AdSourceType.FULL_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.INTERACTION);
            sourceMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceMap.put(4, AdSourceType.FEED);
            sourceMap.put(5, AdSourceType.FULL_VIDEO);
            sourceMap.put(6, AdSourceType.INTERACTION);
            sourceMap.put(7, AdSourceType.SPLASH);
            sourceMap.put(8, AdSourceType.FEED);
            sourceMap.put(12, AdSourceType.INTERACTION);
            sourceMap.put(15, AdSourceType.INTERACTION);
            sourceMap.put(16, AdSourceType.FEED);
            sourceMap.put(17, AdSourceType.FEED);
            sourceMap.put(20, AdSourceType.BANNER);
            sourceMap.put(21, AdSourceType.BANNER);
            sourceMap.put(23, AdSourceType.BANNER);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(2, AdSourceType.SPLASH);
            sourceMap.put(3, AdSourceType.FEED);
            sourceMap.put(9, AdSourceType.FEED);
            sourceMap.put(4, AdSourceType.FEED);
            sourceMap.put(5, AdSourceType.FEED);
            sourceMap.put(6, AdSourceType.REWARD_VIDEO);
            sourceMap.put(7, AdSourceType.BANNER);
            sourceMap.put(8, AdSourceType.INTERACTION);
            sourceMap.put(10, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceMap.put(2, AdSourceType.FEED);
            sourceMap.put(3, AdSourceType.INTERACTION);
            sourceMap.put(4, AdSourceType.BANNER);
            sourceMap.put(5, AdSourceType.FULL_VIDEO);
            sourceMap.put(6, AdSourceType.SPLASH);
            sourceMap.put(7, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.FEED);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);
            sourceMap.put(1, AdSourceType.SPLASH);
            sourceMap.put(2, AdSourceType.FEED);
            sourceMap.put(3, AdSourceType.INTERACTION);
            sourceMap.put(4, AdSourceType.REWARD_VIDEO);
            sourceMap.put(5, AdSourceType.FULL_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);
            sourceMap.put(1, AdSourceType.BANNER);
            sourceMap.put(2, AdSourceType.FEED);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceMap.put(2, AdSourceType.OTHER);
            sourceMap.put(3, AdSourceType.FEED);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceMap.put(2, AdSourceType.OTHER);
            sourceMap.put(3, AdSourceType.FEED);
            sourceMap.put(4, AdSourceType.INTERACTION);
            sourceMap.put(5, AdSourceType.OTHER);
            sourceMap.put(6, AdSourceType.REWARD_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);
            sourceMap.put(1, AdSourceType.FEED);
            sourceMap.put(2, AdSourceType.INTERACTION);
            sourceMap.put(3, AdSourceType.FEED);
            sourceMap.put(4, AdSourceType.SPLASH);
            sourceMap.put(5, AdSourceType.REWARD_VIDEO);
            sourceMap.put(6, AdSourceType.FULL_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceMap.put(2, AdSourceType.FEED);
            sourceMap.put(3, AdSourceType.INTERACTION);
            sourceMap.put(4, AdSourceType.REWARD_VIDEO);
            sourceMap.put(7, AdSourceType.BANNER);
            sourceMap.put(5, AdSourceType.FEED);
            sourceMap.put(6, AdSourceType.SPLASH);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceMap.put(2, AdSourceType.FULL_VIDEO);
            sourceMap.put(3, AdSourceType.FEED);
            sourceMap.put(4, AdSourceType.FEED);
            sourceMap.put(5, AdSourceType.FEED);
            sourceMap.put(6, AdSourceType.OTHER);
            sourceMap.put(7, AdSourceType.SPLASH);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceMap.put(2, AdSourceType.INTERACTION);
            sourceMap.put(3, AdSourceType.FEED);
            sourceMap.put(4, AdSourceType.INTERACTION);

        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.BANNER);
            sourceMap.put(2, AdSourceType.SPLASH);
            sourceMap.put(3, AdSourceType.INTERACTION);
            sourceMap.put(4, AdSourceType.FEED);
            sourceMap.put(5, AdSourceType.REWARD_VIDEO);
            sourceMap.put(6, AdSourceType.FULL_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.SPLASH);
            sourceMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceMap.put(4, AdSourceType.INTERACTION);
            sourceMap.put(3, AdSourceType.FEED);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.SPLASH);
            sourceMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceMap.put(3, AdSourceType.FULL_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.FEED);
            sourceMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceMap.put(3, AdSourceType.INTERACTION);
            sourceMap.put(4, AdSourceType.SPLASH);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.REWARD_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.SPLASH);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.SPLASH);
            sourceMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceMap.put(3, AdSourceType.FULL_VIDEO);
            sourceMap.put(4, AdSourceType.INTERACTION);
            sourceMap.put(5, AdSourceType.BANNER);
            sourceMap.put(6, AdSourceType.FEED);
            sourceMap.put(7, AdSourceType.INTERACTION);

        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceMap.put(8, AdSourceType.FEED);
            sourceMap.put(6, AdSourceType.FEED);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.SPLASH);
            sourceMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceMap.put( 4, AdSourceType.INTERACTION);
            sourceMap.put( 5, AdSourceType.BANNER);
            sourceMap.put(8, AdSourceType.FEED);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(1, AdSourceType.SPLASH);
            sourceMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceMap.put(4, AdSourceType.INTERACTION);
            sourceMap.put(8, AdSourceType.FEED);
            sourceMap.put(9, AdSourceType.FEED);
            sourceMap.put(12, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);

            sourceMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceMap.put(4, AdSourceType.INTERACTION);
            sourceMap.put(1, AdSourceType.SPLASH);
        }

        {
            HashMap<Integer, AdSourceType> sourceMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoderUtil.decodeString(""), sourceMap);
        }

    }

    public static AdSourceType resolveAdSourceType(AdLoader loader) {
        AdSource source = loader.getSource();
        AdSourceType sourceType = null;
        if (source != null && !(source instanceof NoopAdSource)) {
            Map<Integer, AdSourceType> map = sourceTypeMaps.get(loader.getSource().getSourceType());

            if (map != null) {
                sourceType = map.get(loader.getAdType());
            }
        }
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sourceType;
    }
}
