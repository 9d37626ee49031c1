/*
 * Minimal store: save a batch and get the stored items back, list all, delete a batch.
 */
package me.selrovex.biz.service;

import java.util.List;
import java.util.stream.Stream;

public interface Repo<T> {

    <S extends T> List<S> store(Stream<S> entities);

    List<T> all();

    void del(Stream<T> entities);
}
