/*
 * Describes who published something and when. Equality, hashing and text form come from static
 * helpers here, so each implementation gets the same results by delegating to them. Two
 * publications are equal when both publisher and publish time match, whatever the concrete class.
 */
package me.selrovex.biz.state;

import java.time.OffsetDateTime;
import java.util.Objects;

import me.selrovex.program.lang.java.StrKit;
import me.selrovex.u8d35u9633DearSun.Named;

/**
 * 表示发布者和发布时间(信息)。
 */
public interface Publication {

    OffsetDateTime publishTime();

    Named publisher();

    static String toString(final Publication publication) {
        return StrKit.format("{0}@{1}", publication.publisher(), publication.publishTime());
    }

    /**
     * A null or non-Publication argument fails the instanceof test and yields false;
     * Objects.equals lets either field be null.
     */
    static boolean equals(final Publication publication, final Object o) {
        if (o instanceof final Publication one) {
            return Objects.equals(publication.publisher(), one.publisher()) && Objects.equals(publication.publishTime(), one.publishTime());
        }
        return false;
    }

    static int hash(final Publication publication) {
        return Objects.hash(publication.publisher(), publication.publishTime());
    }
}
