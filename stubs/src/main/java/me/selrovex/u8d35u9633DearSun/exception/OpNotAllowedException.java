/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.u8d35u9633DearSun.exception;

import java.util.Arrays;

import me.selrovex.u8d35u9633DearSun.Thing;

public class OpNotAllowedException extends RuntimeException {

    public OpNotAllowedException(final Thing thing, final String op, final Thing... args) {
        super(thing + " can't " + op + " " + Arrays.toString(args));
    }
}
