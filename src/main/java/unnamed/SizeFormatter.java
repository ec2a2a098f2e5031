package unnamed;

import com.obraren.step_obraren.StringDecoderUtil;

import java.text.DecimalFormat;

/**
 * Formats sizes as decimal strings with units.
 */
public class SizeFormatter {

    public static String formatDecimal(double d, int digits){
        try{
            DecimalFormat df = new DecimalFormat(StringDecoderUtil.decodeString(""));
            df.setMaximumFractionDigits(digits);
            df.setGroupingSize(0);
            String strBody = df.format(d);
            return strBody;
        }catch (Exception e){
            return "" + d;
        }
    }

    public static String formatMegabytes(long sizeBytes) {
        double fileSize = (sizeBytes * 8D) / 1024D / 128D;
        return formatDecimal(fileSize,2);
    }

    public static String[] formatSizeWithUnit(long sizeBytes) {
        double fileSize = (sizeBytes * 8D) / 1024D;
        String unit = StringDecoderUtil.decodeString("");
        if (fileSize < 128 * 1024) {
            fileSize = fileSize / 128.0D;
            unit = StringDecoderUtil.decodeString("");
        } else {
            fileSize = fileSize / (128.0D * 128.0D);
            unit = StringDecoderUtil.decodeString("");
        }

        String value = formatDecimal(fileSize, 2);

        return new String[]{value, unit};
    }

}
