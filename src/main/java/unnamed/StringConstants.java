package unnamed;

import com.blankj.utilcode.util.Utils;

import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.bucket.BucketManager;

import java.util.Locale;

/**
 * 常量统一管理
 */
public interface StringConstants {

    static final String encodedTextA = StringDecoderUtil.decodeString("");

    static final String encodedTextB = StringDecoderUtil.decodeString("");

    static final String encodedTextC = StringDecoderUtil.decodeString("");

    static final String encodedTextD = StringDecoderUtil.decodeString("");

    static final String encodedTextE = StringDecoderUtil.decodeString("");

    static final String encodedTextF = StringDecoderUtil.decodeString("");

    static final String encodedTextG = StringDecoderUtil.decodeString("");

    static final String encodedTextH = StringDecoderUtil.decodeString("");

    static final String encodedTextO = StringDecoderUtil.decodeString("");

    static final String encodedTextP = StringDecoderUtil.decodeString("");

    static final String encodedTextQ = StringDecoderUtil.decodeString("");

    static final String encodedTextR = StringDecoderUtil.decodeString("");

    static final String encodedTextS = StringDecoderUtil.decodeString("");

    static final String encodedTextN = StringDecoderUtil.decodeString("");

    static final String encodedTextI = StringDecoderUtil.decodeString("");

    static final String encodedTextJ = StringDecoderUtil.decodeString("");

    static final String encodedTextK = StringDecoderUtil.decodeString("");
    static final String encodedTextL = StringDecoderUtil.decodeString("");

    static final String encodedTextM = StringDecoderUtil.decodeString("");

    static final String encodedTextWithCode = StringDecoderUtil.decodeString("") +
            BucketManager.getInstance().getChannel() + StringDecoderUtil.decodeString("");

    static final String encodedTextWithCodeB = StringDecoderUtil.decodeString("") +
            BucketManager.getInstance().getChannel() + StringDecoderUtil.decodeString("");

    static final String encodedTextWithCodeC = StringDecoderUtil.decodeString("") +
            BucketManager.getInstance().getChannel() + StringDecoderUtil.decodeString("");

    static final String encodedTextWithCodeD = StringDecoderUtil.decodeString("") +
            BucketManager.getInstance().getChannel();

    static final String encodedFormatA = String.format(Locale.CHINA, StringDecoderUtil.decodeString(""), BucketManager.getInstance().getChannel(), AppNameProvider.getAppName(Utils.getApp()));
    static final String encodedFormatB = String.format(Locale.CHINA, StringDecoderUtil.decodeString(""), BucketManager.getInstance().getChannel(), AppNameProvider.getAppName(Utils.getApp()));
}
