/*
 * Something that can be activated and carries hotkeys of type T.
 */
package me.selrovex.biz.ui;

import me.selrovex.biz.Activeable;

public interface HasHotkey<T> extends Activeable {

    T[] getHotkeys();
}
