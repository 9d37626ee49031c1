/*
 * Single action with no arguments and no result, usable as a lambda.
 */
package me.selrovex.biz;

@FunctionalInterface
public interface Activeable {
	void active();
}
