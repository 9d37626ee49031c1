/*
 * Records one tag applied to one thing at one instant. Its static helpers define text, hash and
 * equality by tag and thing only. Two taggings of the same thing by the same tag at different
 * times count as equal.
 */
package me.selrovex.biz.tag;

import java.time.Instant;
import java.util.Objects;

import me.selrovex.program.lang.java.StrKit;
import me.selrovex.u8d35u9633DearSun.Thing;

/**
 * 某个标签打在某个东西上的一次记录
 */
public interface Tagging {

    Tag tag();

    Thing against();

    Instant taggingTime();

    static String toString(final Tagging tagging) {
        return StrKit.format("{0} → {1}", tagging.tag(), tagging.against());
    }

    static int hash(final Tagging tagging) {
        return Objects.hash(tagging.tag(), tagging.against());
    }

    static boolean equals(final Tagging tagging, final Object o) {
        if (o instanceof final Tagging other) {
            return tagging.tag().equals(other.tag()) && tagging.against().equals(other.against());
        }
        return false;
    }
}
