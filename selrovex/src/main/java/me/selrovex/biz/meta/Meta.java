/*
 * Read-only metadata of a value object: its owning Thing, its creator and its creation time, with
 * static helpers for text, equality and hashing.
 */
package me.selrovex.biz.meta;

import java.time.LocalDateTime;
import java.util.Objects;

import me.selrovex.program.lang.java.StrKit;
import me.selrovex.u8d35u9633DearSun.Thing;

/** 只有创建不知道修改,只适用于 价值对象 */
public interface Meta {

    Thing owner();

    String creator();

    LocalDateTime createTime();

    static String str(final Meta meta) {
        return StrKit.format("Meta(thing={0},creator={1},create-time={2})", meta.owner(), meta.creator(), meta.createTime());
    }

    static boolean eq(final Meta meta, final Object o) {
        // Equality and hash both use only the owner, so two metas that differ just in creator or
        // time count as equal.
        return o instanceof final Meta other && meta.owner().equals(other.owner());
    }

    static int hash(final Meta meta) {
        return Objects.hash(meta.owner());
    }
}
