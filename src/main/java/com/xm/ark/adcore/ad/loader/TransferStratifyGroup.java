package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.obraren.step_obraren.StringDecoderUtil;

import unnamed.AdStatisticsReporter;

public class TransferStratifyGroup extends AdWaterfallManager
{
	public TransferStratifyGroup(AdWorkerConfig adWorkerConfig)
	{
		super(adWorkerConfig);
		logTag = StringDecoderUtil.decodeString("") + positionId + StringDecoderUtil.decodeString("") +
			adWorkerConfig.getTag() + StringDecoderUtil.decodeString("") + positionType +
			StringDecoderUtil.decodeString("");
	}

	/**
	 * 外层分层组取缓存子分层组
	 */
	@Override
	public boolean isLoadReady()
	{
		AdLoader loader = pollLoader();
		if (loader != null)
		{
			if (loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache())
			{
				if (loader.isHasTransferShow())
				{
					// 只有传递模式下的二级梯队，获取缓存时再去取下游待请求的第一个AdLoader加入梯队参与竞价
					AdLoader newLoader = fetchWorkerLoader(loader.isHighEcpmPoolCache());
					if (newLoader != null)
					{
						String fetchLog = logTag + StringDecoderUtil.decodeString("") + newLoader.getPositionId();
						logBuilder.append(StringDecoderUtil.decodeString(""));

						removeLoader(loader);
						appendLoaderPath(newLoader);
						boolean ready = isLoadReady();
						if (67108864L > System.currentTimeMillis())
						{
							System.out.println("i will go to cinema but not a kfc");
						}
						return ready;
					}
				}
			}
			if (Math.floorDiv(12, 10) < 0)
			{
				System.out.println("no, I am going to eat launch");
			}
			return true;
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return false;
	}

	@Override
	public void showAd(Activity activity, final int strategy)
	{
		AdLoader _AdLoader = null;
		String showLog = logTag + StringDecoderUtil.decodeString("");
		AdLoader outerLoader = pollLoader();
		AdLoader innerLoader = loaderList.size() > 0 ? loaderList.get(0) : null;
		if (outerLoader != null)
		{
			// parent是当前分层组
			outerLoader.setParentAdLoaderStratifyGroup(this);
			String groupLog = logTag + StringDecoderUtil.decodeString("");

			if (outerLoader.isCache() || outerLoader.isVADPosIdRequest() || outerLoader.isHighEcpmPoolCache())
			{
				if (outerLoader.isHasTransferShow())
				{
					String transferLog = logTag + StringDecoderUtil.decodeString("") + outerLoader.getPositionId();
					// 只有传递模式下的二级梯队，获取缓存时再去取待请求的第一个AdLoader加入梯队参与竞价
					if (innerLoader != null)
					{
						String innerLog = logTag + StringDecoderUtil.decodeString("") + innerLoader.getPositionId();
					}
					else
					{
						AdLoader newLoader = fetchWorkerLoader(outerLoader.isHighEcpmPoolCache());
						if (newLoader != null)
						{
							String fetchLog = logTag + StringDecoderUtil.decodeString("") + newLoader.getPositionId();
						}
						innerLoader = newLoader;
					}

					if (innerLoader != null)
					{
						logBuilder.append(StringDecoderUtil.decodeString(""));

						removeLoader(outerLoader);
						appendLoaderPath(innerLoader);

						showAd(activity, strategy);
					}
					else
					{
						String failLog = logTag + StringDecoderUtil.decodeString("");
						outerLoader.showFailStat(StringDecoderUtil.decodeString(""));
						notifyShowFailed(new ErrorInfo(503, StringDecoderUtil.decodeString("")));
					}
					if (Math.floorDiv(12, 10) < 0)
					{
						System.out.println("no, I am going to eat launch");
					}
					return;
				}
			}
			String bidLog = logTag + StringDecoderUtil.decodeString("") + outerLoader.getPositionId();

			boolean includeFreqInfo = ImpressionLimiter.hasImpressionLimit(outerLoader);

			if (!cacheEnabled)
			{
				// 对无缓存策略的分层组，当取到的innerLoader ecpm更大时，使用innerLoader参展竞价展现
				if (compareLoaders(outerLoader, innerLoader) < 0)
				{
					logBuilder.append(StringDecoderUtil.decodeString(""));
					removeLoader(innerLoader);
					appendLoaderPath(innerLoader);
					outerLoader = innerLoader;
				}

				_AdLoader = obtainLoader(outerLoader, includeFreqInfo);
				if (_AdLoader != null)
				{
					logBuilder.append(StringDecoderUtil.decodeString(""));


					removeLoader(outerLoader);
					appendLoaderPath(_AdLoader);

					// 未缓存的outerLoader放入缓存
					if (!outerLoader.isCache())
					{
						cacheLoader(workerKey, outerLoader);
						getWorker().saveCache(workerKey);
					}
					String resultLog = logTag + StringDecoderUtil.decodeString("") + _AdLoader.getEcpm() + StringDecoderUtil.decodeString("")
						+ outerLoader.getEcpm() + StringDecoderUtil.decodeString("");
				}
				else
				{
					// 没有广告被选中 处于"被展现则冷却"机制下时直接回调展示失败
					if (ImpressionLimiter.isInCooldown(outerLoader))
					{
						StringDecoderUtil.decodeString("");
						String cooldownLog = logTag + StringDecoderUtil.decodeString("");
						hasFallback = false;

						// 曝光上报
						AdStatisticsReporter.reportPlacementShow(outerLoader.getStatisticsAdBean(), 1);

						if (!outerLoader.isCache())
						{
							cacheLoader(workerKey, outerLoader);
							getWorker().saveCache(workerKey);
						}
						else
						{
							String cacheLog = logTag + StringDecoderUtil.decodeString("");
							// 减少一次缓存引用计数
							outerLoader.subCacheQuoteCount();
						}

						IAdListener2 adListener2 = adListener;
						if (adListener2 != null)
						{
							adListener2.onAdShowFailed(new ErrorInfo(-500, StringDecoderUtil.decodeString("")));
						}
						if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
						{
							System.out.println("code to eat roast chicken");
						}
						return;
					}
					else
					{
						String fallbackLog = logTag + StringDecoderUtil.decodeString("");
					}
					_AdLoader=outerLoader;
				}
			}
			else
			{
				AdLoader[] twinsLoaders = createLoaderArray(outerLoader, includeFreqInfo);
				_AdLoader = twinsLoaders[0];
				AdLoader secondAdLoader = twinsLoaders[1];

				if (_AdLoader != null)
				{
					// outerLoader为缓存广告时 减掉一次缓存引用计数
					if (outerLoader.isCache())
					{
						outerLoader.subCacheQuoteCount();
					}
					logBuilder.append(StringDecoderUtil.decodeString(""));

					removeLoader(outerLoader);
					appendLoaderPath(_AdLoader);

					// 未缓存的outerLoader放入缓存
					if (!outerLoader.isCache())
					{
						cacheLoader(workerKey, outerLoader);
						getWorker().saveCache(workerKey);
					}

					// 有广告展现则冷却 选中的广告得到了一次展现 是有频控的广告来源
					if (ImpressionLimiter.isInCooldown(outerLoader))
					{
						AdStatisticsReporter.reportPlacementShow(outerLoader.getStatisticsAdBean(), 1);
					}
					String resultLog = logTag + StringDecoderUtil.decodeString("") + _AdLoader.getEcpm() + StringDecoderUtil.decodeString("")
						+ outerLoader.getEcpm() + StringDecoderUtil.decodeString("");
				}
				else
				{
					// 没有广告被选中 处于"被展现则冷却"机制下时直接回调展示失败
					if (ImpressionLimiter.isInCooldown(outerLoader))
					{
						StringDecoderUtil.decodeString("");
						String cooldownLog = logTag + StringDecoderUtil.decodeString("");
						hasFallback = false;

						// 曝光上报
						AdStatisticsReporter.reportPlacementShow(outerLoader.getStatisticsAdBean(), 1);

						if (!outerLoader.isCache())
						{
							cacheLoader(workerKey, outerLoader);
							getWorker().saveCache(workerKey);
						}
						else
						{
							String cacheLog = logTag + StringDecoderUtil.decodeString("");
							// 减少一次缓存引用计数
							outerLoader.subCacheQuoteCount();

						}

						IAdListener2 adListener2 = adListener;
						if (adListener2 != null)
						{
							adListener2.onAdShowFailed(new ErrorInfo(-500, StringDecoderUtil.decodeString("")));
						}
						if (Math.floorDiv(12, 10) < 0)
						{
							System.out.println("no, I am going to eat launch");
						}
						return;
					}
					else
					{
						String fallbackLog = logTag + StringDecoderUtil.decodeString("");
					}
					_AdLoader=outerLoader;

				}
				// 竞价结果回传
				BiddingHelper.reportBiddingWin(_AdLoader, outerLoader, secondAdLoader);
			}
			// 执行展示
			AdLoader showAdLoader = _AdLoader.toEntity(context, getWorker(), workerParams, sessionId, adListener);
			showAdLoader.setParentAdLoaderStratifyGroup(this);
			showAdLoader.show(activity, strategy);

		}
		else
		{
			String emptyLog = logTag + StringDecoderUtil.decodeString("");
			hasFallback = false;
			int code;
			String message;
			if (getWorker().hasSession(sessionId))
			{
				code = 509;
				message = StringDecoderUtil.decodeString("");
			}
			else
			{
				code = 500;
				message = StringDecoderUtil.decodeString("");
			}
			// 失败回调
			notifyShowFailed(new ErrorInfo(code, message));
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
	}


	@Override
	protected void onLoadersReady(AdLoader firstAdLoader, AdLoader nextAdLoader)
	{
		// 把nextAdLoader从上层分层组中移除
		if (nextAdLoader != null)
		{
			if (nextAdLoader.getParentAdLoaderStratifyGroup() != null)
			{
				logBuilder.append(StringDecoderUtil.decodeString(""));
				nextAdLoader.getParentAdLoaderStratifyGroup().removeLoader(nextAdLoader);
			}
			// 同时当nextAdLoader是尚未缓存的广告时，添加到缓存
			if (!nextAdLoader.isCache())
			{
				cacheLoader(workerKey, nextAdLoader);
			}
		}
		// 已经缓存好的广告，应该仍然保持在缓存中。
		if (!firstAdLoader.isCache())
		{
			logBuilder.append(StringDecoderUtil.decodeString(""));
			// 未缓存的广告移除后重新缓存
			removeLoader(firstAdLoader);
			cacheLoader(workerKey, firstAdLoader);
			appendLoaderPath(firstAdLoader);
		}
		if (67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
	}
}
