/*
 * A named system user, treated as an entity with a String id and a free-text note. Renaming and
 * changing the note return User. snapshot copies id, name and note into a new UserDto. The static
 * helpers give the text form, and they give equality and hash through the Entity helpers with
 * User.class as the type.
 */
package me.selrovex.u53a6u95e8EdificeGate.user;

import me.selrovex.biz.Entity;
import me.selrovex.program.lang.java.StrKit;
import me.selrovex.u8d35u9633DearSun.Named;

/**
 * 使用并管理着本系统的登录用户。
 */
public interface User extends Entity<String, User>, Named {

    String RESOURCE_NAME = "用户";

    @Override
    default User renameTo(final String newName) {
        return (User) Named.super.renameTo(newName);
    }

    String note();

    User note(final String newNote);

    //------------------------------------------------------

    @Override
    default User snapshot() {
        // The copy holds the values read now, so later changes to this user do not alter it.
        final UserDto rt = new UserDto();
        rt.id = id();
        rt.name = name();
        rt.note = note();
        return rt;
    }

    //------------------------------------------------------

    static String str(final User one) {
        return StrKit.format("{0}#{1}''{2}''({3})", RESOURCE_NAME, one.id(), one.name(), one.note());
    }

    static int hash(final User one) {
        return Entity.hash(one);
    }

    /**
     * Any non-User argument, including null, is unequal before the Entity comparison runs.
     */
    static boolean eq(final User one, final Object o) {
        return o instanceof final User other && Entity.equals(User.class, one, other);
    }
}
