/*
 * Runs the DebugCheckManager checks once, when the object is constructed, and shows the results in
 * a debug panel of four copy items. The first item lists every info entry, the second shows
 * StandardInfo.getDescription(), and the last two split the error entries by level. Each item
 * builds its text inside defaultValue from the checker's lists, so the panel shows the results
 * gathered at construction.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.debug.check.CheckItem;
import com.xm.ark.debug.check.DebugCheckManager;
import com.xm.ark.debugtools.DebugToolFacade;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.standard.StandardInfo;
import com.obraren.step_obraren.StringDecoderUtil;

class CheckShowDebug{
    /**
     * Filled by runCheck in the constructor; later reads go through getInfos and getErrors.
     */
    private final DebugCheckManager checker;

    public CheckShowDebug(Activity activity) {
        checker = DebugCheckManager.create();
        // The checks run here, before any panel exists, so showCheckPanel relies on this call
        // having been made.
        checker.runCheck(activity);
    }

    void showCheckPanel() {
        final DebugModelItem modelItem = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoderUtil.decodeString("EAQEDQwY3Yqg0qS0376U3b2S14iM37ifEQUFCg4K");
            }

            @Override
            public String defaultValue() {
                // Each entry goes on its own line, either as the bare value or as name, separator
                // and value. trim drops the leading newline, so entries (name "a", value "1") and
                // (empty name, value "x") give "a<sep>1\nx".
                StringBuilder stringBuilder = new StringBuilder();
                for (CheckItem info : checker.getInfos()) {
                    if (TextUtils.isEmpty(info.name)) {
                        stringBuilder.append('\n').append(info.value);
                    }
                    else {
                        stringBuilder.append('\n').append(info.name).append(StringDecoderUtil.decodeString("yISq1bi137670bGVAw==")).append(info.value);
                    }
                }
                return stringBuilder.toString().trim();
            }
        });
        final DebugModelItem appInfo = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoderUtil.decodeString("EAQEDQwY3ae734q90Ku33rCn1bSo3L+FEQUFCg4K");
            }

            @Override
            public String defaultValue() {
                // Text comes straight from StandardInfo, with no formatting here.
                return StandardInfo.getDescription();
            }
        });
        final DebugModelItem noticeItem = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoderUtil.decodeString("EAQEDQwY3bKF05av0LW834WZ14iM37ifEQUFCg4K");
            }

            @Override
            public String defaultValue() {
                StringBuilder stringBuilder = new StringBuilder();
                for (CheckItem info : checker.getErrors()) {
                    // Integer.MIN_VALUE marks the entries shown in this item. The next item takes
                    // every other level, so each error appears in exactly one of the two.
                    if (info.level != Integer.MIN_VALUE) {
                        continue;
                    }
                    if (TextUtils.isEmpty(info.name)) {
                        stringBuilder.append('\n').append(info.value);
                    }
                    else {
                        // The errors use this one-character separator, not the one used by the
                        // info list above.
                        stringBuilder.append('\n').append(info.name).append(StringDecoderUtil.decodeString("Fw==")).append(info.value);
                    }
                }
                return stringBuilder.toString().trim();
            }
        });
        final DebugModelItem warnItem = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoderUtil.decodeString("EAQEDQwY3p+S0rCu0Z+13IOAEwoQBAQN");
            }

            @Override
            public String defaultValue() {
                StringBuilder stringBuilder = new StringBuilder();
                for (CheckItem info : checker.getErrors()) {
                    // Reverse of the notice filter: everything except the Integer.MIN_VALUE
                    // entries is listed here.
                    if (info.level == Integer.MIN_VALUE) {
                        continue;
                    }
                    if (TextUtils.isEmpty(info.name)) {
                        stringBuilder.append('\n').append(info.value);
                    }
                    else {
                        stringBuilder.append('\n').append(info.name).append(StringDecoderUtil.decodeString("Fw==")).append(info.value);
                    }
                }
                return stringBuilder.toString().trim();
            }
        });
        // Items appear in this order: all infos, app description, then the two error groups.
        final DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(),
                StringDecoderUtil.decodeString("y5q51q6d34yg0bOl"))
                .appendItem(modelItem)
                .appendItem(appInfo)
                .appendItem(noticeItem)
                .appendItem(warnItem);
        // Registers the model with the shared DebugToolFacade and opens it straight away.
        DebugToolFacade.get(Utils.getApp()).addModel(debugModel).open();
    }
}
