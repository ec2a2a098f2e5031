package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringDecoderUtil;

public interface SharePoolCacheApi extends ICacheOperate {

	String PREFIX = StringDecoderUtil.decodeString("");

	void addSharedLoader(String positionId, AdLoader loader);

	void removePoolLoader(String positionId, AdLoader loader);

	/**
	 * 获取一个Loader
	 *
	 * @param positionId 广告位id
	 * @param sourceType 平台
	 * @param adId       广告id
	 * @param current    当前的loader
	 * @param needRemove 标记位
	 * @return 一个loader
	 */
	AdLoader getOrCreateLoader(String positionId, @Nullable String sourceType,
							   @Nullable String adId, @Nullable AdLoader current,
							   boolean needRemove);

	/**
	 * 是否有缓存
	 *
	 * @param positionId 广告id
	 * @return 是否有缓存
	 */
	boolean hasCache(String positionId);

	/**
	 * 获取单个Loader
	 *
	 * @param positionId 广告位id
	 * @param source     渠道
	 * @param adId       广告id
	 * @return 普通Loader对象
	 */
	AdLoader getLoader(String positionId, @Nullable String source,
					   @Nullable String adId);

	/**
	 * 获取一组Loader
	 *
	 * @param positionId 广告位置id
	 * @param sourceType 平台
	 * @param adId       广告id
	 * @return AdLoader数组
	 */
	AdLoader[] getLoaders(String positionId, @Nullable String sourceType,
						  @Nullable String adId, @Nullable AdLoader current, boolean autoAddFlag);

	boolean containsPosition(String sessionId, String positionId);

	AdLoader findLoader(String positionId, @Nullable String sourceType,
						@Nullable String adId);
}
