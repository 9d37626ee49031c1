/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.u8d35u9633DearSun.exception;

public class NullValException extends RuntimeException {

    public NullValException(final String resourceName) {
        super(resourceName + " can't be null");
    }
}
