/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.program.lang.java;

public final class Kits {

    public static final StrKit STR = new StrKit();

    private Kits() {
    }
}
