package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 描述：高ecpm缓存
 *
 */
public interface HighEcpmCacheApi extends ICacheOperate {

	String PREFIX = StringDecoderUtil.decodeString("");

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
	 * @param posId 广告id
	 * @return 普通Loader对象
	 */
	AdLoader getLoader(String posId);

	void removePoolLoader(String positionId, AdLoader loader);

	/**
	 * 添加竞价Loader
	 *
	 * @param posId  广告位
	 * @param loader Loader对象
	 */
	void putHighEcpmLoader(String posId, AdLoader loader);

	/**
	 * 安全的方式获取实例
	 *
	 * @param positionId 广告位置id
	 * @return AdLoader对象
	 */
	AdLoader getLoaderSafely(String positionId);

	AdLoader[] getLoaders(String positionId, @Nullable AdLoader current, boolean autoAddFlag);

	/**
	 * 安全获取一个最高出价的实例
	 *
	 * @param positionId     广告位
	 * @param current        当前的loader
	 * @param needAutoIncrId 是否需要自增id
	 * @return 一个loader对象
	 */
	AdLoader getLoaderWithFlag(String positionId, @Nullable AdLoader current, boolean needAutoIncrId);
}
