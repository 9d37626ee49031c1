/*
 * Declares creating a Meta from two names and finding a thing's Meta.
 */
package me.selrovex.biz.meta;

import me.selrovex.u8d35u9633DearSun.Thing;

public interface MetaServices {

	Meta create(Object cnName, Object enName);

	Meta findMetaOf(Thing reflectTo);

}
