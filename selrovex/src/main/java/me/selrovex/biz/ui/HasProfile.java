/*
 * Takes its name and description from its profile, fetched again on every call.
 */
package me.selrovex.biz.ui;

import me.selrovex.u8d35u9633DearSun.Named;

@FunctionalInterface
public interface HasProfile extends Named {

    Profile getProfile();

    @Override
    default String name() {
        return getProfile().name();
    }

    default String getDescription() {
        return getProfile().getDescription();
    }
}
