/*
 * Defines a resource service around one abstract source, streaming(). Counting, filtering and
 * positional lookup all re-run it, and each drop variant funnels into drop(Stream).
 * Create-or-update and drop throw OpNotAllowedException unless an implementation overrides them,
 * so a read-only service need only supply resourceName and streaming.
 */
package me.selrovex.biz.service;

import java.util.function.Predicate;
import java.util.stream.Stream;

import me.selrovex.u8d35u9633DearSun.Thing;
import me.selrovex.u8d35u9633DearSun.exception.NoSuchThingException;
import me.selrovex.u8d35u9633DearSun.exception.OpNotAllowedException;

/**
 * 一type资源的服务。<br>
 * 注意：这里不一定要用“领域对象”来作为T。<br>
 * 毕竟有时一个服务类“面向”的就是一种“价值对象”——如此刻的天气，只有各种变化而没有确实标识的连续性。
 */
public interface Services<T, _ValObj> {

    String resourceName();

    //////////////////////////Services 迭代器////////////////////////////
    Stream<T> streaming();

    default long count() {
        return streaming().count();
    }

    default Stream<T> filter(final Predicate<? super T> filter) {
        return streaming().filter(filter);
    }

    default long count(final Predicate<? super T> filter) {
        return streaming().filter(filter)
                          .count();
    }

    /** 返回这些子结构中的第nth个。从1开始 */
    default T findAt(final int nth) {
        // Positions start at 1: nth 1 skips nothing and nth 3 skips two. An nth of 0 or below
        // makes skip reject a negative count.
        return streaming().skip(nth - 1)
                          .findFirst()
                          .orElse(null);
    }

    default T getAt(final int nth) {
        final T one = findAt(nth);
        if (one == null) {
            throw new NoSuchThingException(resourceName(), nth);
        }
        return one;
    }

    //////////////////////////Services CRE////////////////////////////

    /** 创建或按照新的数值修改one */
    default T ensure(final _ValObj vo) {
        throw new OpNotAllowedException(Thing.of(getClass().getSimpleName(), ""), "ensure", Thing.of(resourceName(), vo));
    }

    /** 创建或按照新的数值修改一批one */
    default Stream<T> ensure(final Stream<_ValObj> vos) {
        // toList forces every ensure to run now, before the result stream is returned, instead of
        // lazily when the stream is consumed.
        return vos.map(this::ensure).toList().stream();
    }

    //////////////////////////Services D////////////////////////////

    default Stream<T> drop(final Stream<T> some) {
        // The stream is drained into a list only to describe it in the exception.
        throw new OpNotAllowedException(Thing.of(getClass().getSimpleName(), "?"), "drop", Thing.of(resourceName(), some.toList()));
    }

    default Stream<T> drop(final Predicate<? super T> filter) {
        return drop(filter(filter));
    }

    default T drop(final T one) {
        return drop(Stream.of(one))
                .findFirst()
                .orElse(null);
    }

    default T dropAt(final int nth) {
        final T one = findAt(nth);
        if (one == null) {
            // An empty position yields null instead of the exception getAt throws.
            return null;
        }
        return drop(one);
    }
}
