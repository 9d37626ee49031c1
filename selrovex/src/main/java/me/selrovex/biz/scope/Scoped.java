/*
 * One accessor for the scope something sits in.
 */
package me.selrovex.biz.scope;

/**
 * 处于某个范围中的东西
 */
public interface Scoped {

    Scope scope();
}
