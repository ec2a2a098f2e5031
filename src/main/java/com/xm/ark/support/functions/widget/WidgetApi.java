package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;
import com.obraren.step_obraren.StringDecoderUtil;

import org.json.JSONObject;

/**
 * 桌面Widget相关接口
 */
public class WidgetApi {
    private static int loadState = -1;
    private static Runnable pendingAction;

    /**
     * 判断并显示桌面小部件显示说明弹窗。
     *
     * @param context         context
     * @param fragmentManager 用于显示弹窗
     */
    public static void checkAndShowGuideConfirmDialog(final Context context, FragmentManager fragmentManager, final CheckCallback callback) {
        checkAndShowGuideConfirmDialog(context, fragmentManager, callback, null);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private static void showGuideIfNeeded(final Context context, FragmentManager fragmentManager, final CheckCallback callback, WidgetGuideDialog.Builder builder) {
        WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
        boolean isRemoteConfigOpen = spUtil.isRemoteConfigOpen();
        boolean hasAddedWidget = spUtil.hasAddedWidget();
        boolean hasAlreadyShownGuide = spUtil.hasShownGuide();
        boolean isTodayShown = spUtil.isGuideShownToday();
        if (!isRemoteConfigOpen && hasAddedWidget && !hasAlreadyShownGuide && !isTodayShown) {
            WidgetGuideDialog.show(fragmentManager, builder, callback);
            StatisticsManager.getInstance(context).reportSdkEvent(StringDecoderUtil.decode(""), StringDecoderUtil.decode(""));
            //设置已显示
            spUtil.markGuideShown();
        } else if (isRemoteConfigOpen) {
            Logger.logEvent(NewAppWidget.TAG, StringDecoderUtil.decode(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        } else if (!hasAddedWidget) {
            Logger.logEvent(NewAppWidget.TAG, StringDecoderUtil.decode(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        } else if (hasAlreadyShownGuide) {
            Logger.logEvent(NewAppWidget.TAG, StringDecoderUtil.decode(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        } else if (isTodayShown) {
            Logger.logEvent(NewAppWidget.TAG, StringDecoderUtil.decode(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private static void handleConfigResponse(Context context, boolean success, JSONObject response, VolleyError e) {
        if (success) {
            WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
            spUtil.markConfigLoaded();
            Logger.logEvent(NewAppWidget.TAG, StringDecoderUtil.decode("") + response);

            boolean firstConfigFlag = response.optBoolean(StringDecoderUtil.decode(""));
            boolean secondConfigFlag = response.optBoolean(StringDecoderUtil.decode(""));
            spUtil.setFirstConfigFlag(firstConfigFlag);
            spUtil.setSecondConfigFlag(secondConfigFlag);
        } else {
            e.printStackTrace();
        }
        loadState = 2;
        if (pendingAction != null) {
            ThreadUtils.runInUIThread(() -> {
                pendingAction.run();
                pendingAction = null;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            });
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 准备桌面小部件
     *
     * @param context   context
     * @param generator 桌面小部件视图生成器
     */
    public static void prepare(Context context, IWidgetViewGenerator generator) {
        loadState = 0;
        setWidgetViewGenerator(generator);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!WidgetSpUtil.getInstance(context).isConfigLoaded()) {
                loadState = 1;
                // 获取接口
                Logger.logEvent(NewAppWidget.TAG, StringDecoderUtil.decode(""));
                WidgetNetController controller = new WidgetNetController(context);
                controller.requestWidgetConfig(response -> {
                    handleConfigResponse(context, true, response, null);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }, e -> {
                    handleConfigResponse(context, false, null, e);
                    for (int i = 0; i < 10; i++) {}
                });


            } else {
                Logger.logEvent(NewAppWidget.TAG, StringDecoderUtil.decode(""));
                loadState = 2;
            }
            for (int i = 0; i < 10; i++) {}

        } else {
            Logger.logTrace(NewAppWidget.TAG, StringDecoderUtil.decode(""));
            loadState = 2;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }


    /**
     * 设置空Widget点击后需要跳转的目标类
     */
    public static void setEmptyWidgetClickTarget(Context context, Class<?> clazz) {
        if (clazz != null) {
            EmptyWidget.setWidgetClass(context, clazz);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }




    /**
     * 设置桌面小部件视图.
     *
     * @param generator 生成桌面小部件的View
     */
    public static void setWidgetViewGenerator(final IWidgetViewGenerator generator) {
        if (generator != null) {
            NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {
                @Override
                public RemoteViews onWidgetUpdate(Context context) {
                    RemoteViews views = generator.generateWidgetView(context);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return views;
                }

                @Override
                public void onEnable(Context context, int appWidgetId) {
                    generator.onEnable(context, appWidgetId);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onDisable(Context context, int appWidgetId) {
                    generator.onDisable(context, appWidgetId);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onReceive(Context context, Intent intent, int appWidgetId) {
                    generator.onReceive(context, intent, appWidgetId);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int appWidgetId) {
                    generator.onUpdate(context, appWidgetManager, appWidgetIds, appWidgetId);
                    for (int i = 0; i < 10; i++) {}
                }
            });
            EmptyWidget.setWidgetCallback(generator);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 判断并显示桌面小部件引导弹窗，可指定弹窗的Builder
     *
     * @param callback 回调该接口，表示已经进行判断，是否需要显示弹窗。跟前面的函数中callback一致
     */
    public static void checkAndShowGuideConfirmDialog(final Context context, FragmentManager fragmentManager, final CheckCallback callback, @Nullable WidgetGuideDialog.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (loadState == -1) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                throw new IllegalStateException(StringDecoderUtil.decode(""));
            }
            if (loadState == 2) {
                //可以直接显示弹窗
                showGuideIfNeeded(context, fragmentManager, callback, builder);
            } else {
                //等待加载结束后进行弹窗
                pendingAction = () -> {
                    showGuideIfNeeded(context, fragmentManager, callback, builder);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                };
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            Logger.logTrace(NewAppWidget.TAG, StringDecoderUtil.decode(""));
            if (callback != null) {
                callback.onSkipShow();
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * 回调接口，用于通知是否显示教程弹窗
     */
    public interface CheckCallback extends DialogInterface.OnDismissListener {
        /**
         * 不显示教程弹窗时，被回调
         */
        void onSkipShow();
    }

}
