package com.xm.ark.debug.check;

import android.content.Context;

import com.obraren.step_obraren.StringDecoderUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射检查
 */
final class ReflectionCheck extends BaseCheck {

    ReflectionCheck(BaseCheck parent) {
        super(parent);
    }

    @Override
    public void runCheck(Context context) {
        Class<?> classReflection;

        try {
            classReflection = Class.forName(StringDecoderUtil.decodeString(""));
        } catch (ClassNotFoundException e) {
            addFailure(getCheckName());
            return;
        }

        Method meth;
        try {
            meth = classReflection.getDeclaredMethod(StringDecoderUtil.decodeString(""));
            String value = (String) meth.invoke(classReflection);
            addInfo(getCheckName(), value);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }


        addDetail(getHint());
    }

    String getHint() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    String getCheckName() {
        return StringDecoderUtil.decodeString("");
    }

    @Override
    String getDetail() {
        return StringDecoderUtil.decodeString(
                ""
        );
    }

}
