/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.program.lang.java;

import java.text.MessageFormat;

public class StrKit {

    /**
     * Fills {0}, {1}, … with args, as MessageFormat does ('' stands for a quote).
     */
    public static String format(final String pattern, final Object... args) {
        return MessageFormat.format(pattern, args);
    }

    public boolean isEmpty(final String str) {
        return str == null || str.isEmpty();
    }
}
