/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.u8d35u9633DearSun.exception;

public class NoSuchThingException extends RuntimeException {

    public NoSuchThingException(final String resourceName, final Object key) {
        super("no " + resourceName + " at " + key);
    }
}
