package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {

        /*获取本次输入框输入的字符*/

        final String inputChar = source.toString();

        /*获取edittext中已经输入的字符*/

        String inputString = dest.toString();

        /*如果输入框无字符（没有输入或者将字符全部删除）*/
        if (TextUtils.isEmpty(inputChar)){

            return "";
        }

        /*使用正则表达式限制输入特殊字符*/
        Matcher numberMatcher = numberPattern.matcher(source);



        if (inputString.contains(".")){//限制.只能输入一次

            if (!numberMatcher.matches()) return "";

            if (".".equals(source.toString())) return "";

            int dotIndex = inputString.indexOf(".");
            if (destEnd - dotIndex > 6)
                return dest.subSequence(destStart, destEnd);

        }else {
            if (!numberMatcher.matches()) return "";

            if (".".equals(source.toString()) && TextUtils.isEmpty(inputString))
                return "";

            if (!".".equals(source.toString()) && "0".equals(inputString)){
                return "";
            }
        }
        Double inputNum;
        try {
            inputNum = Double.parseDouble(inputString + inputChar);
        } catch (NumberFormatException e) {
            return "";
        }
        if (inputNum > Integer.MAX_VALUE){
            return dest.subSequence(destStart,destEnd);
        }

        return dest.subSequence(destStart, destEnd) + inputChar ;

    }


}
