package me.selrovex.biz.visit;

import me.selrovex.biz.Entity;

/**
 * 访问记录
 */
public interface Visit extends VisitVo, Entity<Long, VisitVo> {
}
