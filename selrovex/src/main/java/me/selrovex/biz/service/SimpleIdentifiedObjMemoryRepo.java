/*
 * A memory repo that takes each value's key from its own id() by passing Identified::id to the
 * parent constructor.
 */
package me.selrovex.biz.service;

import me.selrovex.u8d35u9633DearSun.Identified;

public class SimpleIdentifiedObjMemoryRepo<K, V extends Identified<K>> extends SimpleMemoryRepo<K, V> {

    public SimpleIdentifiedObjMemoryRepo() {
        super(Identified::id);
    }

}
