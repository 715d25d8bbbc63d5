package com.selmetix.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL 解码：contents from the server arrive URL-encoded (UTF-8).
 */
public class URLEncodeing {

    private URLEncodeing() {
        throw new AssertionError();
    }

    /**
     * Decodes a UTF-8 URL-encoded text. Null gives "", and a text that is not validly encoded is
     * returned unchanged.
     */
    public static String toURLDecoder(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }
        try {
            return URLDecoder.decode(paramString, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return paramString;
        }
    }
}
