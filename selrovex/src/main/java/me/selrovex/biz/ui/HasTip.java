/*
 * Anything that can supply a tip string.
 */
package me.selrovex.biz.ui;

@FunctionalInterface
public interface HasTip {

    String getTip();
}
