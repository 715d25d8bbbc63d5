package com.selmetix.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 敏感词过滤
 * <p>
 * The word list is the asset {@link #WORDS_ASSET}: UTF-8 text, one word per line; blank lines
 * and lines starting with "#" are skipped. Words are kept in a character tree, so a text is
 * checked in one pass. Latin letters match regardless of case.
 */
public class FilterSensitiveWordsUtil {

    public static final String WORDS_ASSET = "sensitive_words.txt";

    /**
     * Marks the node where a word ends.
     */
    private static final Character END = '\0';

    private final Map<Character, Object> mWordTree = new HashMap<>();

    /**
     * 加载敏感词库. Must run before {@link #filterInfo(String)}; without it, or without the asset,
     * no text is rejected.
     */
    public void InitializationWork(Context context) {
        mWordTree.clear();
        InputStream in = null;
        try {
            in = context.getAssets().open(WORDS_ASSET);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                String word = line.trim();
                if (word.length() > 0 && !word.startsWith("#")) {
                    addWord(word.toLowerCase(Locale.ROOT));
                }
            }
        } catch (IOException e) {
            L.e("敏感词库加载失败: " + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }

    /**
     * True when the text contains a word of the list.
     */
    @SuppressWarnings("unchecked")
    public boolean filterInfo(String txt) {
        if (txt == null || txt.length() == 0 || mWordTree.isEmpty()) {
            return false;
        }
        String text = txt.toLowerCase(Locale.ROOT);
        for (int i = 0; i < text.length(); i++) {
            Map<Character, Object> node = mWordTree;
            for (int j = i; j < text.length(); j++) {
                Object next = node.get(text.charAt(j));
                if (!(next instanceof Map)) {
                    break;
                }
                node = (Map<Character, Object>) next;
                if (node.containsKey(END)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void addWord(String word) {
        Map<Character, Object> node = mWordTree;
        for (int i = 0; i < word.length(); i++) {
            Character c = word.charAt(i);
            Object next = node.get(c);
            if (!(next instanceof Map)) {
                next = new HashMap<Character, Object>();
                node.put(c, next);
            }
            node = (Map<Character, Object>) next;
        }
        node.put(END, Boolean.TRUE);
    }
}
