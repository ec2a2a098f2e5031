package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.obraren.step_obraren.StringDecoderUtil;

public class AdWorkerConfig {
    private AdWorker adWorker;
    private int pageCount;
    private String title;
    @Nullable
    private IAdListener2 listener;
    private Context context;
    private AdWorkerParams workerParams;
    private String tag;
    private int sortIndex;
    private String sceneId;

    public String getTag() {
        String tag = this.tag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return tag;
    }

    public void setListener(@Nullable IAdListener2 listener) {
        this.listener = listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @Nullable
    public IAdListener2 getListener() {
        IAdListener2 listener = this.listener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return listener;
    }

    public void setTag(String tag) {
        this.tag = tag;

        for(int i = 0; i < 10; ++i) {
        }

    }

    public int getSortIndex() {
        int sortIndex = this.sortIndex;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return sortIndex;
    }

    public String getTitle() {
        String title = this.title;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return title;
    }

    public Context getContext() {
        Context context = this.context;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return context;
    }

    public void setContext(Context context) {
        this.context = context;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public AdWorkerParams getWorkerParams() {
        AdWorkerParams workerParams = this.workerParams;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return workerParams;
    }

    public void setWorkerParams(AdWorkerParams workerParams) {
        this.workerParams = workerParams;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public AdWorker getAdWorker() {
        AdWorker adWorker = this.adWorker;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return adWorker;
    }

    public void setAdWorker(AdWorker adWorker) {
        this.adWorker = adWorker;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public String getSceneId() {
        String sceneId = this.sceneId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return sceneId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public int getPageCount() {
        int pageCount = this.pageCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return pageCount;
    }

    public void setTitle(String title) {
        this.title = title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public String toString() {
        return StringDecoderUtil.decodeString("") + this.getAdWorker() + StringDecoderUtil.decodeString("") + this.getPageCount() + StringDecoderUtil.decodeString("") + this.getTitle() + StringDecoderUtil.decodeString("") + this.getListener() + StringDecoderUtil.decodeString("") + this.getContext() + StringDecoderUtil.decodeString("") + this.getWorkerParams() + StringDecoderUtil.decodeString("") + this.getTag() + StringDecoderUtil.decodeString("") + this.getSortIndex() + StringDecoderUtil.decodeString("") + this.getSceneId() + StringDecoderUtil.decodeString("");
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof AdWorkerConfig)) {
            return false;
        } else {
            AdWorkerConfig other = (AdWorkerConfig)object;
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getPageCount() != other.getPageCount()) {
                return false;
            } else if (this.getSortIndex() != other.getSortIndex()) {
                return false;
            } else {
                adWorkerCheck: {
                    AdWorker adWorker = this.getAdWorker();
                    AdWorker otherAdWorker = other.getAdWorker();
                    if (adWorker == null) {
                        if (otherAdWorker == null) {
                            break adWorkerCheck;
                        }
                    } else if (adWorker.equals(otherAdWorker)) {
                        break adWorkerCheck;
                    }

                    return false;
                }

                String title = this.getTitle();
                String otherTitle = other.getTitle();
                if (title == null) {
                    if (otherTitle != null) {
                        return false;
                    }
                } else if (!title.equals(otherTitle)) {
                    return false;
                }

                IAdListener2 listener = this.getListener();
                IAdListener2 otherListener = other.getListener();
                if (listener == null) {
                    if (otherListener != null) {
                        return false;
                    }
                } else if (!listener.equals(otherListener)) {
                    return false;
                }

                Context context = this.getContext();
                Context otherContext = other.getContext();
                if (context == null) {
                    if (otherContext != null) {
                        return false;
                    }
                } else if (!context.equals(otherContext)) {
                    return false;
                }

                AdWorkerParams workerParams = this.getWorkerParams();
                AdWorkerParams otherWorkerParams = other.getWorkerParams();
                if (workerParams == null) {
                    if (otherWorkerParams != null) {
                        return false;
                    }
                } else if (!workerParams.equals(otherWorkerParams)) {
                    return false;
                }

                tagCheck: {
                    String tag = this.getTag();
                    String otherTag = other.getTag();
                    if (tag == null) {
                        if (otherTag == null) {
                            break tagCheck;
                        }
                    } else if (tag.equals(otherTag)) {
                        break tagCheck;
                    }

                    return false;
                }

                String sceneId = this.getSceneId();
                String otherSceneId = other.getSceneId();
                if (sceneId == null) {
                    if (otherSceneId != null) {
                        return false;
                    }
                } else if (!sceneId.equals(otherSceneId)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object object) {
        boolean result = object instanceof AdWorkerConfig;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getPageCount();
        result = result * 59 + this.getSortIndex();
        AdWorker adWorker = this.getAdWorker();
        result = result * 59 + (adWorker == null ? 43 : adWorker.hashCode());
        String title = this.getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        IAdListener2 listener = this.getListener();
        result = result * 59 + (listener == null ? 43 : listener.hashCode());
        Context context = this.getContext();
        result = result * 59 + (context == null ? 43 : context.hashCode());
        AdWorkerParams workerParams = this.getWorkerParams();
        result = result * 59 + (workerParams == null ? 43 : workerParams.hashCode());
        String tag = this.getTag();
        result = result * 59 + (tag == null ? 43 : tag.hashCode());
        String sceneId = this.getSceneId();
        result = result * 59 + (sceneId == null ? 43 : sceneId.hashCode());
        return result;
    }
}
