/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.u8d35u9633DearSun.exception;

public class WrongArgException extends RuntimeException {

    public WrongArgException(final String arg, final Object val, final String expected) {
        super(arg + "=" + val + ", expected " + expected);
    }
}
