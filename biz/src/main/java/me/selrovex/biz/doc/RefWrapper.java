/*
 * Wraps a Ref so that callers can supply their own Ref type, while content, source and fullContent
 * forward to the wrapped instance, which unwrap() returns.
 */
package me.selrovex.biz.doc;

import me.selrovex.relation.Wrapper;

/**
 * 使用者可能会希望使用自己的Ref，而不是当前系统提供的默认实现。
 * 此时可以使用该类包装系统提供的默认实现。
 *
 */
public class RefWrapper implements Ref, Wrapper<Ref> {

    private final Ref raw;

    public RefWrapper(final Ref raw) {
        this.raw = raw;
    }

    @Override
    public String content() {
        return raw.content();
    }

    @Override
    public Source source() {
        return raw.source();
    }

    @Override
    public String fullContent() {
        return raw.fullContent();
    }

    @Override
    public Ref unwrap() {
        return raw;
    }
}
