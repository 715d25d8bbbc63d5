package com.selmetix.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class VerificationTool {

    /**
     * An optional http(s) scheme, a host of dot-separated labels ending in a letter TLD (or an
     * IPv4 address), an optional port and an optional path.
     */
    private static final Pattern WEB_SITE = Pattern.compile(
            "^(https?://)?"
                    + "(([a-zA-Z0-9\\u4e00-\\u9fa5]([a-zA-Z0-9\\u4e00-\\u9fa5-]*[a-zA-Z0-9\\u4e00-\\u9fa5])?\\.)+"
                    + "[a-zA-Z\\u4e00-\\u9fa5]{2,}|(\\d{1,3}\\.){3}\\d{1,3})"
                    + "(:\\d{1,5})?"
                    + "([/?#]\\S*)?$",
            Pattern.CASE_INSENSITIVE);

    private VerificationTool() {
        throw new AssertionError();
    }

    /**
     * True for a web address such as "www.example.com" or "https://example.com.cn/about".
     */
    public static boolean isWebSite(String url) {
        return url != null && WEB_SITE.matcher(url.trim()).matches();
    }
}
