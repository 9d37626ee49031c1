/*
 * Keeps values in a LinkedHashMap under keys the given function derives, so replacing and deleting
 * both go by that key.
 */
package me.selrovex.biz.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Keeps entities in memory by a key, in insertion order; storing one with a known key replaces it.
 */
public class SimpleMemoryRepo<K, V> implements Repo<V> {

    private final Map<K, V> entities = new LinkedHashMap<>();
    private final Function<? super V, ? extends K> keyOf;

    public SimpleMemoryRepo(final Function<? super V, ? extends K> keyOf) {
        this.keyOf = keyOf;
    }

    @Override
    public <S extends V> List<S> store(final Stream<S> toStore) {
        // Collected first so the stream is read once and the same elements come back; a repeated
        // key keeps its first position but holds the newer value.
        final List<S> stored = toStore.collect(Collectors.toList());
        stored.forEach(e -> entities.put(keyOf.apply(e), e));
        return stored;
    }

    @Override
    public List<V> all() {
        // A new list, so callers can change it without touching the map.
        return new ArrayList<>(entities.values());
    }

    @Override
    public void del(final Stream<V> toDel) {
        // Any value with a stored value's key removes it; unknown keys change nothing.
        toDel.forEach(e -> entities.remove(keyOf.apply(e)));
    }
}
