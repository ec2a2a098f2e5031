package unnamed;

import com.obraren.step_obraren.StringDecoderUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileSizeFormatter2 {
    /**
     * 按 1024 进位换算大小，[0] 为按 scale 保留小数的数值，[1] 为对应后缀
     */
    public static String[] formatSize(long size, int scale) {
        String[] size2 = new String[2];
        double value = size;
        BigDecimal resultValue = new BigDecimal(value);
        if (size < 1024) {
            size2[1] = StringDecoderUtil.decodeString("bw==");
        } else if (size < 1048576) {
            resultValue = new BigDecimal(size / 1024F);
            size2[1] = StringDecoderUtil.decodeString("Zns=");
        } else if (size < 1073741824) {
            resultValue = new BigDecimal(size / 1048576F);
            size2[1] = StringDecoderUtil.decodeString("YHs=");
        } else {
            resultValue = new BigDecimal(size / 1073741824F);
            size2[1] = StringDecoderUtil.decodeString("ans=");
        }

        if (resultValue.doubleValue() % 1.0 == 0.0) {
            size2[0] = String.valueOf(((long) resultValue.floatValue()));
        } else {
            resultValue = resultValue.setScale(scale, RoundingMode.HALF_UP);
            size2[0] = String.valueOf(resultValue.floatValue());
        }
        return size2;
    }

}
