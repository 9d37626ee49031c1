/*
 * Marks any type that can report the instant it was created.
 */
package me.selrovex.biz.state;

import java.time.Instant;

/**
 * 拥有创建时间的
 */
@FunctionalInterface
public interface Created {

    Instant createTime();
}
