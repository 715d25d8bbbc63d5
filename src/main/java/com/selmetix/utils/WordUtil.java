/*
 * String and number helpers for display: trimming a ".00" suffix and turning a ratio into a whole
 * percentage.
 */
package com.selmetix.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class WordUtil {
    /**
     * Drops a trailing ".00", so "12.00" gives "12", while "100" and "12.50" come back unchanged.
     */
    public static String  initWord(String str,int position){
        String  strOut = str;
        if(str.length()>2){
            String lastTwo = str.substring(str.length()-2);
            if(lastTwo.equals("00")){
                strOut = str.endsWith(".00") ? str.substring(0, str.length() - 3) : str;
            }
        }
        return strOut;
    }

    public static int bfsNumber(long num, long num2) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ROOT);
        numberFormat.setGroupingUsed(false);
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        // Rounds the percentage to two decimals, then drops the fraction: 1 and 3 give "33.33",
        // then 33.
        String result = numberFormat.format((float) num / (float) num2 * 100);
        return Double.valueOf(result).intValue();
    }
}
