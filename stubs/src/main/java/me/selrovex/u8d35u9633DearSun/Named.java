/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.u8d35u9633DearSun;

import me.selrovex.u8d35u9633DearSun.exception.OpNotAllowedException;

@FunctionalInterface
public interface Named {

    String name();

    /**
     * Refused unless a type supports renaming.
     */
    default Named renameTo(final String newName) {
        throw new OpNotAllowedException(Thing.of(getClass().getSimpleName(), name()), "renameTo", Thing.of("str", newName));
    }
}
