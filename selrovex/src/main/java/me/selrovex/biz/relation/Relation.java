/*
 * Describes a weighted, scoped link from one Thing to another, carrying a payload each way, with
 * builder-style setters that return a Relation. Static helpers give its string form, hash and
 * equality. Equals and hash cover the same five parts (scope, from, to and both payloads), so they
 * stay consistent. The check overloads let callers test a relation against loose values without
 * building another relation.
 */
package me.selrovex.biz.relation;

import java.util.Objects;

import me.selrovex.biz.scope.Scope;
import me.selrovex.biz.scope.Scoped;
import me.selrovex.program.lang.java.StrKit;
import me.selrovex.u8d35u9633DearSun.Thing;

public interface Relation extends HasWeight, Scoped {

    Scope scope();

    Relation putIn(Scope scope);

    /** 关系的起点 */
    Thing from();

    Relation from(Thing thing);

    /** 关系的终点 */
    Thing to();

    Relation to(Thing thing);

    /** 从起点到终点传递的值 */
    Thing forwardPayload();

    Relation forwardWith(Thing forwardPayload);

    /** 从终点到起点传递的值 */
    Thing backwardPayload();

    Relation backwardWith(Thing backwardPayload);

    Relation weight(float val);

    static String toString(final Relation relation) {
        final Scope scope = relation.scope();
        final Thing from = relation.from();
        final Thing to = relation.to();
        final Thing forwardPayload = relation.forwardPayload();
        final Thing backwardPayload = relation.backwardPayload();

        // Placeholders are indexed by argument: with from a, to b, payloads p and q and scope s,
        // the text reads (a-p→/←q-b)@s.
        return StrKit.format("({1}-{3}\u2192/\u2190{4}-{2})@{0}", scope, from, to, forwardPayload, backwardPayload);
    }

    /** 注意,为了避免环路,不把scope的公共容器考虑进来 */
    static int hash(final Relation relation) {
        /*
        先按理,似乎用from-to-scope
        复合一个id来equals/hashcode比较好
        但总觉得有些情况下这样搞不合适
        如想把teacher对student的评分,还有student对teacher的评分,都存的时候
         */
        return Objects.hash(relation.from(), relation.to(), relation.forwardPayload(), relation.backwardPayload(), relation.scope());
    }

    static boolean equals(final Relation relation, final Object o) {
        return o instanceof final Relation other && check(relation, other.scope(), other.from()
                , other.to(), other.forwardPayload(), other.backwardPayload());
    }

    static boolean check(final Relation relation, final Scope scope, final Thing from
            , final Thing to, final Thing forwardPayload, final Thing backwardPayload) {
        // The relation's own scope, ends and payloads must be non-null here, since equals is
        // called on them; the compared values may be null.
        return check(relation, scope, from, to) &&
                relation.forwardPayload().equals(forwardPayload) &&
                relation.backwardPayload().equals(backwardPayload);
    }

    static boolean check(final Relation relation, final Scope scope, final Thing from, final Thing to) {
        return relation.scope().equals(scope) && checkFromTo(relation, from, to);
    }

    /**
     * Ignores scope and payloads, so it matches any relation between the same two ends.
     */
    static boolean checkFromTo(final Relation relation, final Thing from, final Thing to) {
        return relation.from().equals(from) &&
                relation.to().equals(to);
    }
}
