/*
 * A named, describable label that records which things it is attached to as a stream of Tagging
 * records. Implementations supply taggings(), tag(Stream<Thing>) and untagThings(Stream<Thing>).
 * Every other overload builds a Thing stream from collections, varargs, or a type plus ids, then
 * funnels it into one of those two. Tags are equal and hashed by name alone, so a description
 * change does not affect identity.
 */
package me.selrovex.biz.tag;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Stream;

import me.selrovex.program.lang.java.StrKit;
import me.selrovex.u8d35u9633DearSun.HasDescription;
import me.selrovex.u8d35u9633DearSun.Named;
import me.selrovex.u8d35u9633DearSun.Thing;

/**
 * 给东西归类，就用标签。<br>
 * 给一个标签加上一批数据，称作“给数据打标签”/“给数据加标签”(tag)；去掉称作"去掉标签"(untag)。
 */
public interface Tag extends Named, HasDescription {

    @Override
    default Tag renameTo(final String newName) {
        return (Tag) Named.super.renameTo(newName);
    }

    @Override
    default Tag describedBy(final String newDesc) {
        return (Tag) HasDescription.super.describedBy(newDesc);
    }

    Stream<Tagging> taggings();

    /**
     * Rejects a null type at once. Each tagging's thing must have a non-null type, since the
     * comparison calls equals on it.
     */
    default Stream<Tagging> taggingsOf(final String thingType) {
        Objects.requireNonNull(thingType);
        return taggings().filter(tagging -> tagging.against().type().equals(thingType));
    }

    /**
     * Scans every tagging until one targets an equal thing; with no taggings the answer is false.
     */
    default boolean isTaggedTo(final Thing thing) {
        return taggings().anyMatch(tagging -> tagging.against().equals(thing));
    }

    Tag tag(final Stream<Thing> things);

    default Tag tag(final Collection<Thing> things) {
        return tag(things.stream());
    }

    default Tag tag(final Thing... things) {
        return tag(Stream.of(things));
    }

    /**
     * Each id becomes a ThingDto of the given type. For example, type "doc" with ids "1","2" tags
     * two things of type doc.
     */
    default Tag tag(final String thingType, final Stream<String> thingIds) {
        return tag(thingIds.map(id -> new Thing.ThingDto(thingType, id)));
    }

    default Tag tag(final String thingType, final Collection<String> thingIds) {
        return tag(thingType, thingIds.stream());
    }

    default Tag tag(final String thingType, final String... thingIds) {
        return tag(thingType, Stream.of(thingIds));
    }

    /**
     * Only the thing of each tagging is used, so removal goes by thing and not by tagging time.
     */
    default Tag untag(final Stream<Tagging> taggings) {
        return untagThings(taggings.map(Tagging::against));
    }

    default Tag untag(final Collection<Tagging> taggings) {
        return untag(taggings.stream());
    }

    default Tag untag(final Tagging... taggings) {
        return untag(Stream.of(taggings));
    }

    Tag untagThings(final Stream<Thing> things);

    default Tag untagThings(final Collection<Thing> things) {
        return untagThings(things.stream());
    }

    default Tag untagThings(final Thing... things) {
        return untagThings(Stream.of(things));
    }

    default Tag untagThings(final String thingType, final Stream<String> thingIDs) {
        return untagThings(thingIDs.map(id -> new Thing.ThingDto(thingType, id)));
    }

    default Tag untagThings(final String thingType, final Collection<String> thingIDs) {
        return untagThings(thingType, thingIDs.stream());
    }

    default Tag untagThings(final String thingType, final String... thingIDs) {
        return untagThings(thingType, Stream.of(thingIDs));
    }

    /**
     * Collects this tag's taggings for the type and untags their things, then returns this tag
     * rather than the value untag returns.
     */
    default Tag untagThingsOf(final String thingType) {
        untag(taggingsOf(thingType));
        return this;
    }

    //-------------------------------------------------------

    static String str(final Tag tag) {
        return StrKit.format("Tag#{0}", tag.name());
    }

    static int hash(final Tag tag) {
        return Objects.hash(tag.name());
    }

    /**
     * Two tags match when their names are equal, whatever their descriptions or taggings; a null
     * name here throws.
     */
    static boolean eq(final Tag tag, final Object o) {
        return o instanceof final Tag other && tag.name().equals(other.name());
    }
}
