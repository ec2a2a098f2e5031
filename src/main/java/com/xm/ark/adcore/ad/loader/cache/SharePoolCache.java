package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * 描述：广告缓存，可把满足ecpm条件的loader转入共享池
 *
 */
public final class SharePoolCache extends AbstractLoaderCache implements AdCacheManager {

	public SharePoolCache() {
		cacheTag += StringDecoderUtil.decodeString("");
	}

	public SharePoolCache(String tag) {
		super(tag);
	}

	@Override
	public void putLoader(String positionId, AdLoader loader) {
		putBiddingLoader(positionId, loader);
	}

	@Override
	public AdLoader getLoader(String posId) {
		return getOrCreateLoader(posId, null, false);
	}

	@Override
	public boolean hasLoader(String positionId) {
		return hasCachedLoader(positionId);
	}

	@Override
	public Collection<? extends SortedSet<AdCacheEntry>> getAllSortedLoaders() {
		return getAllPools();
	}

	@Override
	public void putSubCache(String pos, ICacheOperate other) {
		Set<AdCacheEntry> entries = other.getLoaders(pos);
		if (entries == null || entries.isEmpty()) {
			String msg = StringDecoderUtil.decodeString("") + pos
					+ StringDecoderUtil.decodeString("");
			return;
		}
		// 转入共享池的loader
		Set<AdCacheEntry> canCachedSets = new HashSet<>();
		// 判断配置项是否允许
		if (AdConfigManager.isSharePoolEnabled()) {
			Double sharePoolWriteEcpm = AdConfigManager.getSharePoolMinEcpm();
			if (sharePoolWriteEcpm != null) {
				double minShareEcpm = sharePoolWriteEcpm.doubleValue();
				String configLog = StringDecoderUtil.decodeString("")
						+ minShareEcpm;
				for (AdCacheEntry entry : entries) {
					AdLoader loader = entry.loader;
					int posType = loader.getPositionType();
					if (loader.isEnablePutSharePool() && loader.getEcpm() >= minShareEcpm) {
						String entryLog = loader.getPositionId() + StringDecoderUtil.decodeString("")
								+ loader.getEcpm()
								+ StringDecoderUtil.decodeString("")
								+ minShareEcpm;
						AbstractLoaderCache.getTertiaryService().putLoader(String.valueOf(posType), entry.loader);
						canCachedSets.add(entry);
					} else if (!loader.isEnablePutSharePool()) {
						String entryLog = StringDecoderUtil.decodeString("") + loader.getSceneAdId()
								+ StringDecoderUtil.decodeString("") + loader.getPositionId()
								+ StringDecoderUtil.decodeString("");
					}
				}
				// removeAll失败时逐个移除
				boolean removed = canCachedSets.isEmpty() || entries.removeAll(canCachedSets);
				if (!removed) {
					for (AdCacheEntry entry : canCachedSets) {
						entries.remove(entry);
					}
				}
				String resultLog = StringDecoderUtil.decodeString("") + entries.size()
						+ StringDecoderUtil.decodeString("");
			} else {
				StringDecoderUtil.decodeString("");
			}
		} else {
			StringDecoderUtil.decodeString("");
		}
		mergePool(pos, entries, canCachedSets);
	}

	@Override
	public AdLoader getLoader(String posId, String requestId, int positionType) {
		return findLoaderBySession(posId, requestId, positionType);
	}

	@Override
	public void removePoolLoader(String positionId, AdLoader loader) {
		removeLoader(positionId, loader);
	}

	/**
	 * 安全获取一个最高出价的实例
	 *
	 * @param positionId     广告位
	 * @param current        当前的loader
	 * @param needAutoIncrId 是否需要自增id
	 * @return 一个loader对象
	 */
	@Override
	public AdLoader getOrCreateLoader(String positionId, @Nullable AdLoader current, boolean needAutoIncrId) {
		return pollLoaderExcluding(positionId, true,
				current, needAutoIncrId);
	}

	/**
	 * 获取全部的loader，不移除
	 *
	 * @param positionId 广告位
	 * @return 链表的所有loader
	 */
	@Override
	public Set<AdCacheEntry> getLoaders(String positionId) {
		return getPoolSnapshot(positionId);
	}

	@Override
	public AdLoader[] getLoaders(String positionId, @Nullable AdLoader current, boolean autoAddFlag) {
		AdLoader[] result = acquireTwoLoaders(positionId, true,
				null, null, current, autoAddFlag);
		return result;
	}

	@Override
	public void putBiddingLoader(String positionId, AdLoader loader) {
		cacheLoader(positionId, loader);
	}

	@Override
	public AdLoader getBiddingLoader(String positionId) {
		return pollLoaderDefault(positionId);
	}

}
