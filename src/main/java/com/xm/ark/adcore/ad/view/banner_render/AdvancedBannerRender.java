package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.RoundImageView;
import com.xm.ark.adcore.ad.view.media.MediaViewLayout;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ImageLoadCallback;
import unnamed.RetryImageLoadCallback;

/**
 * 富媒体广告的容器
 */
public class AdvancedBannerRender extends AbstractBannerRender {

    /** 缩略图展示方式 */
    public @interface ImageStyle {
        int UNSPECIFY = 0;
        int HORIZONTAL = 1; //水平方向展示
        int VERTICAL = 2; //垂直方向展示
    }

    /** 视频广告的布局模式 */
    public @interface VideoMode {
        int DEFAULT_MODE = 0; //默认的布局模式
        int MODE_1 = 1; //一种新的缩放模式
    }

    public static final String TAG = StringDecoderUtil.decode("");
    protected ViewGroup bannerContainer;
    @ImageStyle
    private int mImageStyle = ImageStyle.HORIZONTAL;
    @VideoMode
    private int videoMode = VideoMode.DEFAULT_MODE;
    private boolean mUseCircleImageView;
    private boolean mIsPartCorner;
    private int mCusRoundCorner;

    private int mLeftTopCorner;
    private int mLeftBottomCorner;
    private int mRightTopCorner;
    private int mRightBottomCorner;

    private int mCurrentRetryTimes;
    public static final int MAX_RETRY_TIMES = 1;

    private String mImgUrl; //图片URL
    private boolean mHasCallPreDraw = false; //是否已经注册过布局变化监听
    private final AtomicInteger mPreDrawTimes = new AtomicInteger(0);

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, false);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean useCircleImageView) {
        this(bannerContainer,useCircleImageView,-1);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int cusRoundCorner) {
        this(bannerContainer,false,cusRoundCorner);
    }

    /**
     * 自定义圆角的显示
     */
    public AdvancedBannerRender(ViewGroup bannerContainer, boolean useCircleImageView,
                                int cusRoundCorner) {
        this.bannerContainer = bannerContainer;
        this.mUseCircleImageView = useCircleImageView;
        this.mCusRoundCorner = cusRoundCorner;
        mCurrentRetryTimes = 0;
    }

    /**
     * 分别指定四个圆角，参数按顺时针顺序
     */
    public AdvancedBannerRender(ViewGroup bannerContainer, int leftTop, int rightTop,
                                int rightBottom, int leftBottom) {

        this.bannerContainer = bannerContainer;
        this.mUseCircleImageView = false;

        this.mIsPartCorner = true;
        this.mCusRoundCorner = -1;
        this.mLeftTopCorner = leftTop;
        this.mLeftBottomCorner = leftBottom;
        this.mRightTopCorner = rightTop;
        this.mRightBottomCorner = rightBottom;

        mCurrentRetryTimes = 0;

    }


    @Override
    public void render(NativeAd<?> nativeAd) {
        if (bannerContainer != null && nativeAd != null) {
            View v = nativeAd.getAdvancedView();
            if (v != null) {//video
                ViewUtils.removeParent(v);
                bannerContainer.addView(v, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                switch (videoMode) {
                    case VideoMode.DEFAULT_MODE: tryAndShow(v);break;
                    case VideoMode.MODE_1: tryAndShow1(v);break;
                    default:break;
                }

            } else {
                List<String> imgUrls = nativeAd.getImageUrlList();
                if (imgUrls == null || imgUrls.size() == 0) {
                    return;
                }
                ImageView imageView = generateImageView();
                mImgUrl = imgUrls.get(0);
                String _msg = StringDecoderUtil.decode("") + mImgUrl;
                startLoadImg(new RetryImageLoadCallback() {
                    private void showBitmap(Bitmap bitmap, ImageView imageView) {
                        tryAndShow(bitmap, imageView);
                    }
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        String _msg = StringDecoderUtil.decode("");
                        bannerContainer.post(() -> showBitmap(bitmap, imageView));

                    }
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        checkAndRetry(this);
                    }
                });

                bannerContainer.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }

        }
    }


    /**
     * 设置展示图片的风格
     *
     * @param style {@link ImageStyle}
     */
    public void setImageStyle(@ImageStyle int style) {
        this.mImageStyle = style;
    }

    /**
     * 设置视频的布局模式
     * @param videoMode {@link VideoMode}
     */
    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * 生成 ImageView
     */
    protected ImageView generateImageView() {
        ImageView imageView;
        if (mUseCircleImageView) {
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (mCusRoundCorner > 0) {
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView) imageView).setCusCorner(mCusRoundCorner);
        } else if(mIsPartCorner){
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView) imageView).setPartCorner(mLeftTopCorner,mLeftBottomCorner,mRightTopCorner,mRightBottomCorner);
        } else {
            imageView = new ImageView(bannerContainer.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    protected void tryAndShow(View adView) {
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int _vW = adView.getWidth();
                int _vH = adView.getHeight();
                if (_vW == 0 || _vH == 0) return;
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                double _ratio = _vW * 1.0 / _vH;
                boolean isHorizontal = mImageStyle == ImageStyle.HORIZONTAL;
                if (_vH < _vW) { //横屏,非水平风格时比例固定9:16
                    _ratio = isHorizontal ? (_vW * 1.0 / _vH) : (9f / 16);
                } else {  //竖屏,水平风格时比例固定16:9
                    _ratio = isHorizontal ? (16f / 9) : (_vW * 1.0 / _vH);
                }
                int _contentW = bannerContainer.getWidth();
                int _contentMH = bannerContainer.getHeight();
                int _contentNH = (int) (_contentW / _ratio);
                String _msg = StringDecoderUtil.decode("") + _vW
                        + StringDecoderUtil.decode("") + _vH;
                String _msg2 = StringDecoderUtil.decode("") + _contentW
                        + StringDecoderUtil.decode("") + _contentMH;
                if (_contentNH != _contentMH) {
                    String _msg1 = StringDecoderUtil.decode("") + _contentMH
                            + StringDecoderUtil.decode("") + _contentNH;
                    bannerContainer.getLayoutParams().height = _contentNH;
                    bannerContainer.requestLayout();
                }
            }
        });
    }

    /**
     * 使用第二种模式打开视频大图的时候重新布局.
     */
    protected void tryAndShow1(View adView) {
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View target = adView;
                if (adView instanceof MediaViewLayout) {
                    target = ((MediaViewLayout) adView).getMediaViewLayout();
                }
                int _vW = target.getWidth();
                int _vH = target.getHeight();
                if (_vW == 0 || _vH == 0) return;

                //1：根据视图宽高确定比例
                double _ratio = _vW * 1.0 / _vH;
                //2：竖屏时按照16:9显示
                boolean isScaleContainer = false;
                if (_vH < _vW) { //横屏,不适配缩图
                    isScaleContainer = false;
                } else {  //竖屏,不适配缩图,按照16:9显示
                    _ratio = 1280f / 720f;
                    isScaleContainer = true;
                }

                //缩放后的容器宽高
                int _contentW = bannerContainer.getWidth();
                int _contentMH = bannerContainer.getHeight();
                //优先用容器的宽度计算高度,再按视图原有比例计算宽度
                int _contentNH = (int) (_contentW / _ratio);
                int _contentNW = (int) (_contentNH * (_vW * 1.0 / _vH));
                String _msg = StringDecoderUtil.decode("") + _vW
                        + StringDecoderUtil.decode("") + _vH;
                String _msg2 = StringDecoderUtil.decode("") + _contentW
                        + StringDecoderUtil.decode("") + _contentMH;
                //只要有一个需要调整的,就进行调整
                if (_contentNH != _contentMH || _contentNW != _contentW) {
                    String _msg1 = StringDecoderUtil.decode("") + _contentMH
                            + StringDecoderUtil.decode("") + _contentNH;
                    ViewGroup.LayoutParams params = target.getLayoutParams();
                    params.height = _contentNH;
                    if (_contentNW != 0) {
                        params.width = _contentNW;
                    }
                    if (isScaleContainer) {
                        adView.setBackgroundColor(Color.parseColor(StringDecoderUtil.decode("")));
                    }
                    bannerContainer.requestLayout();
                    // 调整完成后移除监听
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    protected void tryAndShow(Bitmap bitmap, final ImageView imageView) {
        int _imgW = bitmap.getWidth();
        int _imgH = bitmap.getHeight();
        int _contentW = bannerContainer.getWidth();

        //如果容器开始的时候是0,那么需要在布局调整后再进行调整
        if (_contentW == 0) {
            if (!mHasCallPreDraw) {
                mHasCallPreDraw = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        String _msg = StringDecoderUtil.decode("") + left
                                + StringDecoderUtil.decode("") + top
                                + StringDecoderUtil.decode("") + right
                                + StringDecoderUtil.decode("") + bottom;
                        imageView.removeOnLayoutChangeListener(this);

                        //这个onLayoutChange可能会被执行多次,但是tryAndShow只执行一次
                        if (mPreDrawTimes.getAndIncrement() == 0) {
                            tryAndShow(bitmap, imageView);
                        }

                    }
                });
            }
            imageView.setImageBitmap(bitmap);

            return;
        }
        /*
         * 默认按照16:9计算高度
         */
        int _contentMH = (int) (_contentW / DEFAULT_RATIO);

        double _imgRatio = _imgW * 1.0 / _imgH;
        int _contentNH;
        if (mImageStyle == ImageStyle.HORIZONTAL && _imgRatio <= 4.0 / 5) { //宽高比不大于4:5时使用默认高度
            _contentNH = _contentMH;
            String _msg = StringDecoderUtil.decode("") + _contentMH;
        } else { //否则按图片原有比例调整
            _contentNH = (int) (_contentW / _imgRatio);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String _msg = StringDecoderUtil.decode("") + _contentNH;
        }


        String _msg = StringDecoderUtil.decode("") + _imgW
                + StringDecoderUtil.decode("") + _imgH
                + StringDecoderUtil.decode("") + _contentW
                + StringDecoderUtil.decode("") + _contentNH;
        bannerContainer.getLayoutParams().height = _contentNH;
        if (_contentMH != _contentNH) {
            String _msg2 = StringDecoderUtil.decode("")
                    + _contentMH + StringDecoderUtil.decode("") + _contentNH;
            bannerContainer.requestLayout();
        }
        imageView.setImageBitmap(bitmap);
    }

    private void checkAndRetry(RetryImageLoadCallback callback) {
        mCurrentRetryTimes++;
        String _msg = StringDecoderUtil.decode("")
                + mCurrentRetryTimes;
        if (mCurrentRetryTimes > MAX_RETRY_TIMES) {
            String _msg1 = StringDecoderUtil.decode("");
            return;
        }
        String _msg2 = StringDecoderUtil.decode("");
        startLoadImg(callback);
    }

    private void startLoadImg(ImageLoadCallback callback) {
        if (!TextUtils.isEmpty(mImgUrl)) {
            ImageLoader.getInstance().loadImage(mImgUrl, ImageOptionUtils.getDefaultOption(),
                    callback);
        }
    }

}
