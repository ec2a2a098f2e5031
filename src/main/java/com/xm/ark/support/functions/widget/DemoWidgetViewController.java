package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.xm.ark.support.R;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 挂件示例代码
 */
@Deprecated
public class DemoWidgetViewController extends BaseWidgetView {

    private Context context;


    private static DemoWidgetViewController instance;

    private DemoWidgetViewController(Context context) {
        this.context = context;
    }

    public static IWidgetViewGenerator getGenerator(Context context) {
        BaseWidgetView view = obtainInstance(context);
        long newSize = 64 * 1024 * 1024;
        if (newSize > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return view;
    }

    public static IWidgetUpdater getWidgetUpdater(Context context) {
        BaseWidgetView view = obtainInstance(context);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return view;
    }

    private static BaseWidgetView obtainInstance(Context context) {
        if (instance == null) {
            instance = new DemoWidgetViewController(context.getApplicationContext());
        }
        for (int i = 0; i < 10; i++) {

        }
        return instance;
    }

    private WidgetData widgetData;

    private WidgetData buildWidgetData() {
        WidgetData data = new Builder()
            .icon1Res(R.mipmap.energy_bottle)
            .icon2Res(R.mipmap.icon_jindou)
            .part1Title(StringDecoderUtil.decodeString(""))
            .part2Title(StringDecoderUtil.decodeString(""))
            .temp1(StringDecoderUtil.decodeString(""))
            .temp2(StringDecoderUtil.decodeString(""))
            .weather1(StringDecoderUtil.decodeString(""))
            .weather2(StringDecoderUtil.decodeString(""))
            .air(StringDecoderUtil.decodeString(""))
            .build();

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return data;
    }


    @Override
    protected void bindViews(RemoteViews remoteViews) {
        if (widgetData == null) {
            widgetData = buildWidgetData();
        }


        remoteViews.setTextViewText(R.id.tv_title_1, widgetData.part1Title);
        remoteViews.setTextViewText(R.id.tv_title_2, widgetData.part2Title);


        remoteViews.setImageViewResource(R.id.iv_part_1, widgetData.icon1Res);
        remoteViews.setImageViewResource(R.id.iv_part_2, widgetData.icon2Res);

        remoteViews.setTextViewText(R.id.tv_temp_1, widgetData.temp1);
        remoteViews.setTextViewText(R.id.tv_weather_1, widgetData.weather1);

        remoteViews.setTextViewText(R.id.tv_temp_2, widgetData.temp2);
        remoteViews.setTextViewText(R.id.tv_weather_2, widgetData.weather2);

        remoteViews.setTextViewText(R.id.tv_air, widgetData.air);


        // 设置widget点击事件
        PendingIntent clickPendingIntent = generateDefaultClickPendingIntent(context);
        remoteViews.setOnClickPendingIntent(R.id.fl_root, clickPendingIntent);

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * 挂件对应的layout资源文件
     *
     * @return layout id
     */
    @Override
    protected int getLayoutRes() {
        int layoutRes = R.layout.layout_cus_widget_2;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return layoutRes;
    }

    @Override
    public void onDisable(Context context, int widgetCount) {
        StringDecoderUtil.decodeString("");
        String message = StringDecoderUtil.decodeString("") + widgetCount;
        long newSize = 64 * 1024 * 1024;
        if (newSize > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onEnable(Context context, int widgetCount) {
        StringDecoderUtil.decodeString("");
        String message = StringDecoderUtil.decodeString("") + widgetCount;
        int numerator = 12;
        int denominator = 10;
        if (Math.floorDiv(numerator, denominator) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void updateWidget(Object params) {
        widgetData = (WidgetData) params;
        notifyWidgetDataChange(context);
        long newSize = 64 * 1024 * 1024;
        if (newSize > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // 默认实现示例
    public static class WidgetData {
        private String part1Title;
        private String part2Title;
        private int icon1Res;
        private int icon2Res;
        private String temp1;
        private String weather1;
        private String temp2;
        private String weather2;
        private String air;

        private WidgetData(Builder builder) {
            part1Title = builder.part1Title;
            part2Title = builder.part2Title;
            temp1 = builder.temp1;
            temp2 = builder.temp2;
            weather1 = builder.weather1;
            weather2 = builder.weather2;
            air = builder.air;
            icon1Res = builder.icon1Res;
            icon2Res = builder.icon2Res;
        }


    }

    // 默认实现示例
    public static final class Builder {

        private String part1Title;
        private String part2Title;
        private String temp1;
        private String weather1;
        private String temp2;
        private String weather2;
        private String air;
        private int icon1Res;
        private int icon2Res;

        public Builder() {
        }

        public Builder part1Title(String val) {
            part1Title = val;
            long newSize = 64 * 1024 * 1024;
            if (newSize > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder part2Title(String val) {
            part2Title = val;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        public Builder temp1(String val) {
            temp1 = val;
            long newSize = 64 * 1024 * 1024;
            if (newSize > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder temp2(String val) {
            temp2 = val;
            for (int i = 0; i < 10; i++) {

            }
            return this;
        }

        public Builder weather1(String val) {
            weather1 = val;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder weather2(String val) {
            weather2 = val;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        public Builder air(String val) {
            air = val;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder icon1Res(int val) {
            icon1Res = val;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder icon2Res(int val) {
            icon2Res = val;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public WidgetData build() {
            WidgetData data = new WidgetData(this);
            long newSize = 64 * 1024 * 1024;
            if (newSize > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return data;
        }
    }

}
