package com.xm.ark.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

public class ImageViewRender extends AbstractBannerRender {
    private ImageView imageView;
    public ImageViewRender(ImageView imageView){
        this.imageView = imageView;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        if(imageView != null){
            List<String> imgUrls = nativeAd.getImageUrlList();
            if(imgUrls != null && !imgUrls.isEmpty()){
                ImageLoader.getInstance().displayImage(imgUrls.get(0),imageView,ImageOptionUtils.getDefaultOption());
            }
        }
    }
}
