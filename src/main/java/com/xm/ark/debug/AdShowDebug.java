/*
 * Builds a debug panel for trying out ads by hand. Three edit fields each take a typed value: one
 * opens SplashTestActivity, one opens FeedTestDialogActivity, and one loads an ad through a new
 * AdWorker. A copy item shows that worker's log. The field adWorker is the shared state: the
 * request field replaces it, its load callbacks show the ad and refresh the copy item, and the
 * copy item reads getLog from whichever worker is current.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.DebugToolFacade;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * debug页面 广告展示调试
 */
class AdShowDebug {

    /**
     * Context for the toasts and for launching the feed test screen.
     */
    private Activity activity;

    private DebugModelItem adIdItem;

    private DebugModelItem adRequestItem;

    private DebugModelItem feedTestItem;

    /**
     * Kept as a DebugModelItemCopy, not the base type, so that the ad callbacks can reach
     * getUpdateListener and make it re-read the log.
     */
    private final DebugModelItemCopyFac.DebugModelItemCopy adInfoItem;

    /**
     * Null until the first request and replaced on each one; it is read by the callbacks and by
     * adInfoItem.
     */
    private AdWorker adWorker;

    /**
     * adInfoItem is assigned last, but the request listener only touches it from ad callbacks,
     * which run after loading starts and so after the constructor has finished.
     */
    AdShowDebug(Activity activity) {
        this.activity = activity;
        adIdItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac
                .DebugModelItemEdit.ISettingEditAdapter() {

            @Override
            public String showTitle() {
                return StringDecoderUtil.decodeString("yIW51YC33Y6M0ryz34W60Jei");
            }

            @Override
            public String defaultValue() {
                return StringDecoderUtil.decodeString("xYeq1bSd3Yuz0py23ImO3am914qg");
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                try {
                    // The typed value is passed on unchecked. Any exception is printed and
                    // reported to the edit item by returning false.
                    SplashTestActivity.start(context, value);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        });
        adRequestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac
                .DebugModelItemEdit.ISettingEditAdapter() {

            @Override
            public String showTitle() {
                return StringDecoderUtil.decodeString("y4a51buJ0JC13o+o3ImO3am91YKm0Zal");
            }

            @Override
            public String defaultValue() {
                return StringDecoderUtil.decodeString("xYeq1bSd3oiz0qeI0Ze30Zqm1o6S3Ki61YW1");
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                try {
                    // Each submit builds a new AdWorker for SceneAdRequest(value). The previous
                    // worker is no longer referenced from here.
                    adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(value), null, new AdEventListener() {
                        @Override
                        public void onAdShowFailed() {
                            super.onAdShowFailed();
                            Toast.makeText(activity, StringDecoderUtil.decodeString("Qld4VGJQV0B1VkRVXFQ="), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // Shows the ad on whatever activity is on top when loading ends, not
                            // on the stored activity.
                            adWorker.showDefault(ActivityUtils.getTopActivity());
                            // Refreshes the copy item so that it calls defaultValue again and
                            // picks up the worker's new log.
                            adInfoItem.getUpdateListener().update();
                        }

                        @Override
                        public void onAdFailed(String message) {
                            super.onAdFailed(message);
                            Toast.makeText(activity, StringDecoderUtil.decodeString("xZaO1oC63ZOC35mcAw==") + message, Toast.LENGTH_SHORT).show();
                            // A failed load also refreshes the log view, so the failure details
                            // become visible.
                            adInfoItem.getUpdateListener().update();
                        }
                    });
                    // Starts the load and returns; the outcome arrives only through the listener
                    // above.
                    adWorker.loadInitial();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        });
        feedTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac
                .DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String showTitle() {
                return StringDecoderUtil.decodeString("yYaY1rCX3oKy0pSG3KG73o2825i4");
            }

            @Override
            public String defaultValue() {
                return StringDecoderUtil.decodeString("xYeq1bSd3IiS0ayW34Ww3YGI1qan3YS9");
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                try {
                    // Opens the feed test screen from the stored activity with the typed value.
                    FeedTestDialogActivity.launch(activity, value);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;

            }
        });
        adInfoItem = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoderUtil.decodeString("yLSs1p2Z0JiE0Zy736eU3Yeg");
            }

            @Override
            public String defaultValue() {
                // Empty text before any request has been made.
                return adWorker != null ? adWorker.getLog() : "";
            }
        });
    }

    /**
     * The panel lists items in this order, which differs from the order in which the constructor
     * builds them.
     */
    public void showDebugPanel() {
        DebugToolFacade.get(Utils.getApp())
                .addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoderUtil.decodeString("yKm915a13Y6M0ryz3oGK3aa81oa43p2K"))
                        .appendItem(adIdItem)
                        .appendItem(feedTestItem)
                        .appendItem(adRequestItem)
                        .appendItem(adInfoItem)
                ).open();
    }
}
