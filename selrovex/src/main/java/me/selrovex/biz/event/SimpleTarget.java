/*
 * Holds an owner, a name and a value, each fixed at construction and returned as is by its getter.
 */
package me.selrovex.biz.event;

/**
 * 一个目标: 由谁(owner)的什么(name), 当前值为何(value)
 */
public class SimpleTarget<_Owner, _ValType> implements Target<_Owner, _ValType> {

	private final _Owner owner;
	private final String name;
	private final _ValType val;

	public SimpleTarget(final _Owner owner, final String name, final _ValType val) {
		this.owner = owner;
		this.name = name;
		this.val = val;
	}

	@Override
	public _Owner owner() {
		return owner;
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public _ValType getVal() {
		return val;
	}
}
