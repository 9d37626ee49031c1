/*
 * Kinds of operation that plans and notices carry, each usable as a Named value.
 */
package me.selrovex.biz;

import me.selrovex.u8d35u9633DearSun.Named;

public enum Op implements Named {
	META, GET, ADD, UPDATE, CLEAR
}
