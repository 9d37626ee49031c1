/*
 * Gives objects a float weight for ordering. COMPARATOR sorts ascending by weight, and
 * comparator() returns that same comparator cast to a narrower element type.
 */
package me.selrovex.biz.relation;

import java.util.Comparator;

/**
 * 主要用来做比较的东西，如像搜索结果这种
 * <p>
 * 规定:该数结果可以是任何one/周围环境/系统的状态，但必须是确定的，即各处调用都可以多次返回同一个结果。<br>
 * 如系统运行中，某用户拿到的权限可变来变去，但同一次运行中肯定是一样的。
 */
@FunctionalInterface
public interface HasWeight {

    Comparator<HasWeight> COMPARATOR = Comparator.comparing(HasWeight::weight);

    float weight();

    static <T extends HasWeight> Comparator<T> comparator() {
        return (Comparator<T>) COMPARATOR;
    }
}
