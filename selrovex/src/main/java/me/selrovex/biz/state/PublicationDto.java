/*
 * A mutable holder for publisher and publish time, kept in public fields. It delegates toString,
 * hashCode and equals to the Publication helpers. This makes it equal to any other Publication
 * with the same two values, and its hash follows the fields whenever they are reassigned.
 */
package me.selrovex.biz.state;

import java.time.OffsetDateTime;

import me.selrovex.u8d35u9633DearSun.Named;

public class PublicationDto implements Publication {

    public Named publisher;

    public OffsetDateTime publishTime;

    /**
     * Leaves both fields null; the Publication helpers accept nulls.
     */
    public PublicationDto() {
    }

    public PublicationDto(final OffsetDateTime publishTime, final Named publisher) {
        this.publishTime = publishTime;
        this.publisher = publisher;
    }

    /**
     * Same as the other two-argument constructor, with the arguments in reverse order.
     */
    public PublicationDto(final Named publisher, final OffsetDateTime publishTime) {
        this(publishTime, publisher);
    }

    @Override
    public OffsetDateTime publishTime() {
        return publishTime;
    }

    @Override
    public Named publisher() {
        return publisher;
    }

    @Override
    public String toString() {
        return Publication.toString(this);
    }

    @Override
    public int hashCode() {
        return Publication.hash(this);
    }

    @Override
    public boolean equals(final Object o) {
        return Publication.equals(this, o);
    }
}
