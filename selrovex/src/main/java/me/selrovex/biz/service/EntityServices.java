package me.selrovex.biz.service;

import java.util.Objects;

import me.selrovex.biz.Entity;

/**
 * Services of entities, which are found and dropped by id.
 */
public interface EntityServices<_Id, _Entity extends Entity<_Id, _ValObj>, _ValObj> extends Services<_Entity, _ValObj> {

    /**
     * The first streamed entity with that id, or null.
     */
    default _Entity find(final _Id id) {
        return filter(e -> Objects.equals(id, e.id())).findFirst().orElse(null);
    }

    default _Entity dropById(final _Id id) {
        final _Entity one = find(id);
        // Null when absent. Otherwise returns whatever drop returns, which may itself be null.
        return one == null ? null : drop(one);
    }
}
