package com.selmetix.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("\\bsrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
            Pattern.CASE_INSENSITIVE);

    private StringUtils() {
        throw new AssertionError();
    }

    /**
     * True for null or a zero-length sequence.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null-safe comparison: two nulls are equal, null and a value are not.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    /**
     * The src of every &lt;img&gt; tag of an HTML text, in document order. An empty array when
     * there is none.
     */
    public static String[] returnImageUrlsFromHtml(String htmlCode) {
        List<String> imageSrcList = new ArrayList<>();
        if (htmlCode != null) {
            Matcher tags = IMG_TAG.matcher(htmlCode);
            while (tags.find()) {
                Matcher src = IMG_SRC.matcher(tags.group());
                if (src.find()) {
                    String url = src.group(1) != null ? src.group(1)
                            : src.group(2) != null ? src.group(2) : src.group(3);
                    if (url != null && url.trim().length() > 0) {
                        imageSrcList.add(url.trim());
                    }
                }
            }
        }
        return imageSrcList.toArray(new String[0]);
    }
}
