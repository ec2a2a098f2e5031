package com.xm.wifi.safedetect;

import com.xm.wifi.safedetect.data.DetectItem;
import com.obraren.step_obraren.StringDecoderUtil;

import java.util.ArrayList;
import java.util.List;

public class DetectItemSource {

    private static final String[] itemKeys = new String[]{
            StringDecoderUtil.decodeString(""),
            StringDecoderUtil.decodeString(""),
            StringDecoderUtil.decodeString(""),
            StringDecoderUtil.decodeString(""),
            StringDecoderUtil.decodeString(""),
            StringDecoderUtil.decodeString("")};

    public List<DetectItem> getItems() {
        List<DetectItem> detectItems = new ArrayList<>();
        for (String name : itemKeys) {
            detectItems.add(new DetectItem(name, 0));
        }
        return detectItems;
    }
}
