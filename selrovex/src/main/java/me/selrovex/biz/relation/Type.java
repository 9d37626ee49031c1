package me.selrovex.biz.relation;

import me.selrovex.u8d35u9633DearSun.Named;

/**
 * todo : 类型系统
 */
@FunctionalInterface
public interface Type extends Named {

}
