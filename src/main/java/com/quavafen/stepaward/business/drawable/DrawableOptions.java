/*
 * Holds a fixed set of image-loading settings, built from Android and Glide types: resource ids,
 * drawables, override sizes, a timeout, size multipliers, decode format, downsample strategy,
 * transformation and theme. A caller fills in a DrawableOptions.Builder and calls build(), which
 * passes the builder to the private constructor. The constructor copies each builder field into
 * the matching field of the new object. No method shown here changes a field after that, so each
 * instance keeps the values the builder held when build() ran, and hands them out through getters.
 */
package com.quavafen.stepaward.business.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The constructor is private, so new instances can only come from code inside this class, such as
 * Builder.build().
 */
public class DrawableOptions {

    /**
     * The error, placeholder and fallback resource ids have no initializer in the builder, so each
     * is 0 unless the builder sets it.
     */
    private int errorId;
    private int placeholderId;
    /**
     * Override width and height both default to 0; setOverrideHeight stores its argument
     * unchanged.
     */
    private int overrideWidth;
    private int overrideHeight;
    /**
     * Timeout and maxSize arrive as -1 when the builder leaves them alone, not Java's zero
     * default.
     */
    private int timeout;
    private int maxSize;
    // 旋转角度
    private int rotationDegrees;
    /**
     * Holds the raw Transformation type with no type argument, copied from the builder as a single
     * reference.
     */
    private com.bumptech.glide.load.Transformation transformation;
    // 图片显示方向
    private int orientation;
    private int fallbackId;
    /**
     * These Drawables are copied by reference, so the built options and the builder share the same
     * Drawable objects.
     */
    private Drawable errorDrawable;
    private Drawable placeholderDrawable;
    /**
     * Cacheable defaults to true in the builder; autoClone, transitionEnabled and useAnimationPool
     * default to false.
     */
    private boolean cacheable;
    private boolean autoClone;
    private boolean transitionEnabled;
    private boolean useAnimationPool;
    // 原始Size和ImageView的Size缩放倍数
    private float sizeMultiplier;
    // 控制缩略图占原始图片的大小
    private float thumbnailMultiplier;
    /**
     * Downsample strategy, decode format and theme are null unless the builder sets them.
     */
    private DownsampleStrategy downsampleStrategy;
    // 设置图片质量
    private DecodeFormat decodeFormat;
    private Resources.Theme theme;

    /**
     * Each getter returns the value copied in at construction; nothing before the return touches
     * the field.
     */
    public int getOverrideWidth() {
        long g = 67108864L;
        if(g>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return overrideWidth;
    }

    public int getOrientation() {
        long l = 67108864L;
        if(l>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return orientation;
    }

    public int getTimeout() {
        long t = 67108864L;
        if(t>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return timeout;
    }

    public int getFallbackId() {
        String TAG_n = "noah";
        if(Build.BRAND.equals(TAG_n) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return fallbackId;
    }

    public Drawable getPlaceholderDrawable() {
        String tag_nnn = "java";
        long curtime = System.currentTimeMillis();
        if(curtime < Build.VERSION.SDK_INT){
            System.out.println("i am a " + tag_nnn);
        }
        return placeholderDrawable;
    }

    public DownsampleStrategy getDownsampleStrategy() {
        String tag_n = "java";
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a " + tag_n);
        }
        return downsampleStrategy;
    }

    public com.bumptech.glide.load.Transformation getTransformation() {
        long TAG_lu = 64 * 1024 * 1024;
        if(TAG_lu>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return transformation;
    }

    public int getMaxSize() {
        String TAG_n = "noah";
        if(Build.BRAND.equals(TAG_n) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return maxSize;
    }

    public Drawable getErrorDrawable() {
        int TAG_ii = 12;
        int tag_oo = 10;
        int tag_nn = Math.floorDiv(TAG_ii,tag_oo);
        if(tag_nn<0){
            System.out.println("no, I am going to eat launch");
        }
        return errorDrawable;
    }

    public int getPlaceholderId() {
        for(int i = 0; i <10;i++){

        }
        return placeholderId;
    }

    public Resources.Theme getTheme() {
        String TAG_n = "noah";
        if(Build.BRAND.equals(TAG_n) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return theme;
    }

    public int getOverrideHeight() {
        String TAG_n = "noah";
        if(Build.BRAND.equals(TAG_n) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return overrideHeight;
    }

    public DecodeFormat getDecodeFormat() {
        int TAG_ii = 12;
        int tag_oo = 10;
        int tag_nn = Math.floorDiv(TAG_ii,tag_oo);
        if(tag_nn<0){
            System.out.println("no, I am going to eat launch");
        }
        return decodeFormat;
    }

    public float getSizeMultiplier() {
        int TAG_ii = 12;
        int tag_oo = 10;
        int tag_nn = Math.floorDiv(TAG_ii,tag_oo);
        if(tag_nn<0){
            System.out.println("no, I am going to eat launch");
        }
        return sizeMultiplier;
    }

    public int getRotationDegrees() {
        String TAG_n = "noah";
        if(Build.BRAND.equals(TAG_n) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return rotationDegrees;
    }

    public int getErrorId() {
        long t = 64 * 1024 * 1024;
        if(t>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return errorId;
    }

    public float getThumbnailMultiplier() {
        long t = 64 * 1024 * 1024;
        if(t>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return thumbnailMultiplier;
    }

    /**
     * Copies all twenty-one fields one to one. A field added to both classes must also be copied
     * here, or the built object keeps the Java default instead of the builder's value.
     */
    private DrawableOptions(Builder builder) {
        errorId = builder.errorId;
        placeholderId = builder.placeholderId;
        overrideWidth = builder.overrideWidth;
        overrideHeight = builder.overrideHeight;
        timeout = builder.timeout;
        maxSize = builder.maxSize;
        rotationDegrees = builder.rotationDegrees;
        fallbackId = builder.fallbackId;
        errorDrawable = builder.errorDrawable;
        placeholderDrawable = builder.placeholderDrawable;
        cacheable = builder.cacheable;
        autoClone = builder.autoClone;
        transitionEnabled = builder.transitionEnabled;
        useAnimationPool = builder.useAnimationPool;
        sizeMultiplier = builder.sizeMultiplier;
        thumbnailMultiplier = builder.thumbnailMultiplier;
        downsampleStrategy = builder.downsampleStrategy;
        decodeFormat = builder.decodeFormat;
        theme = builder.theme;
        transformation = builder.transformation;
        orientation = builder.orientation;
    }

    /**
     * Mutable staging object whose setter returns this so calls can chain. For example, new
     * Builder().setOverrideHeight(200).build() gives options where getOverrideHeight() is 200,
     * getTimeout() is -1 and getSizeMultiplier() is -1.0.
     */
    public static final class Builder {
        private int errorId;
        private int placeholderId;
        private int overrideWidth;
        private int overrideHeight;
        /**
         * Starts at -1 instead of 0, so an unset timeout or maxSize reads back as -1 rather than
         * zero.
         */
        private int timeout = -1;
        private int maxSize = -1;
        private int rotationDegrees;
        private int fallbackId;
        private Drawable errorDrawable;
        private Drawable placeholderDrawable;
        /**
         * True unless changed, so built options report cacheable by default.
         */
        private boolean cacheable = true;
        private boolean autoClone;//default的answer就是false
        private boolean transitionEnabled;
        private boolean useAnimationPool;
        /**
         * Both multipliers start at -1.0f, so getSizeMultiplier() and getThumbnailMultiplier()
         * return -1.0 when never set.
         */
        private float sizeMultiplier = -1;
        private float thumbnailMultiplier = -1;
        private DownsampleStrategy downsampleStrategy;
        private DecodeFormat decodeFormat;
        private Resources.Theme theme;
        private com.bumptech.glide.load.Transformation transformation;
        private int orientation;

        /**
         * Stores the size with no range check, so 0 or negative values pass straight through to
         * getOverrideHeight().
         */
        public Builder setOverrideHeight(@NonNull int size) {
            overrideHeight = size;
            for(int i  = 0; i < 10;i++){

            }
            return this;
        }

        /**
         * Each call builds a new DrawableOptions from the builder's current fields. Later changes
         * to the builder don't alter options already built, although Drawable, Theme and other
         * object references stay shared.
         */
        public DrawableOptions build() {
            DrawableOptions drawableOptions = new DrawableOptions(this);
            long d = 0x4000000;
            if(d>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return drawableOptions;
        }
    }

}
