package unnamed;

import android.os.Build;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.support.JsonFilter;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.List;

import org.json.JSONObject;

public class UploadEventFilter implements JsonFilter {

    private final JsonFilter delegate;

    UploadEventFilter(JsonFilter jsonFilter) {
        this.delegate = jsonFilter;
    }

    @Override
    public boolean accept(String s, JSONObject jsonObject) {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        List<String> eventTags = adService.getFilterUploadEventList();
        //上报字段为0的过滤掉
        boolean uploadEmpty = jsonObject.optInt(StringDecoderUtil.decodeString("")) == 0;

        boolean tagItem = false;
        if (eventTags != null && eventTags.size() > 0 && eventTags.contains(s)) {
            tagItem = true;
        }

        boolean codeFail = false;
        if (tagItem) {
            int code = jsonObject.optInt(StringDecoderUtil.decodeString(""));
            codeFail = code != 200;
        }

        boolean isTagShowEvent = StringDecoderUtil.decodeString("").equals(s);
        boolean isTagClick = StringDecoderUtil.decodeString("").equals(s);
        boolean isTagClose = StringDecoderUtil.decodeString("").equals(s);
        if (!isTagClick && !isTagClose && !isTagShowEvent) {
            if (tagItem) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return true;
            }
        } else if ((isTagClick && uploadEmpty) || (isTagClose && codeFail) || (isTagShowEvent && tagItem)) {
            return true;
        }

        boolean result = false;
        if (delegate != null) {
            result = delegate.accept(s, jsonObject);
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }
}
