/*
 * Named, owned object that a plan or notice acts on, holding its current value.
 */
package me.selrovex.biz.event;

import me.selrovex.relation.Owned;
import me.selrovex.u8d35u9633DearSun.Named;

/**
 * 更新，查询等业务目标
 *
 */
public interface Target<_Owner, _ValType> extends Named, Owned<_Owner> {//观察者的对象

	_Owner owner();

	@Override
	String name();

	_ValType getVal();
}
