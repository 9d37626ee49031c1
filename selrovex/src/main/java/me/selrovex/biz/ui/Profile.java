/*
 * A short characterising summary of something, whose description falls back to its name.
 */
package me.selrovex.biz.ui;

import me.selrovex.u8d35u9633DearSun.Named;

/**
 * 一个东西的性格特征，不可或缺的，被粗略描述的东西，这些东西被用来深刻的刻画一个东西的“能力边界”/”行为范围”，
 * 比如一个“人”的profile是“性别”“年龄”“性格”“工作经历”“收入”“技能”等
 */
@FunctionalInterface
public interface Profile extends Named {

    /**
     * 一个东西的性格特征，必然比较概括
     *
     * @return 表示的字符串
     */
    default String getDescription() {
        return name();
    }
}
