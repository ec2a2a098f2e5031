package unnamed;

import com.obraren.step_obraren.StringDecoderUtil;

import java.text.DecimalFormat;

public class FileSizeFormatter {
    public static final String STRING_1 = StringDecoderUtil.decodeString("");
    public static final String STRING_2 = StringDecoderUtil.decodeString("");
    public static final String STRING_3 = StringDecoderUtil.decodeString("");
    public static final String STRING_4 = StringDecoderUtil.decodeString("");
    public static final String STRING_5 = StringDecoderUtil.decodeString("");
    public static final String STRING_6 = StringDecoderUtil.decodeString("");

    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat(StringDecoderUtil.decodeString(""));
        String fileSizeString = "";
        if (fileS == 0) {
            return StringDecoderUtil.decodeString("");
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + StringDecoderUtil.decodeString("");
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + StringDecoderUtil.decodeString("");
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + StringDecoderUtil.decodeString("");
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + StringDecoderUtil.decodeString("");
        }
        return fileSizeString;
    }
}
