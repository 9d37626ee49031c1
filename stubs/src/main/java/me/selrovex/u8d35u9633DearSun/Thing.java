/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.u8d35u9633DearSun;

/**
 * A reference to a thing of some type by its id; equal when both type and id are.
 */
public interface Thing extends Identified<Object> {

    Thing EMPTY = of("", "");

    String type();

    static Thing of(final String type, final Object id) {
        return new ThingDto(type, id);
    }

    record ThingDto(String type, Object id) implements Thing {
    }
}
