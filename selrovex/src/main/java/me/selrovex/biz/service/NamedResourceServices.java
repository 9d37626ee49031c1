/*
 * Adds name lookups to Services by scanning the stream for the first element whose name equals the
 * given one.
 */
package me.selrovex.biz.service;

import me.selrovex.u8d35u9633DearSun.Named;
import me.selrovex.u8d35u9633DearSun.exception.NoSuchThingException;

public interface NamedResourceServices<T extends Named, _ValObj> extends Services<T, _ValObj> {

    default T findByName(final String name) {
        return filter(e -> name.equals(e.name())).findFirst().orElse(null);
    }

    default T getByName(final String name) {
        final T one = findByName(name);
        if (one == null) {
            // Absence is an error here, while findByName returns null and dropByName returns null
            // without dropping anything.
            throw new NoSuchThingException(resourceName(), name);
        }
        return one;
    }

    default T dropByName(final String name) {
        final T one = findByName(name);
        return one == null ? null : drop(one);
    }

}
