/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.u8d35u9633DearSun;

import me.selrovex.u8d35u9633DearSun.exception.OpNotAllowedException;

public interface HasDescription {

    /**
     * Refused unless a type supports describing.
     */
    default HasDescription describedBy(final String newDesc) {
        throw new OpNotAllowedException(Thing.of(getClass().getSimpleName(), "?"), "describedBy", Thing.of("str", newDesc));
    }
}
