/*
 * Holds one plan's schedule time, owner, op, target, new value and reason in final fields, and
 * gathers advices that arrive after construction.
 */
package me.selrovex.biz.event;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import me.selrovex.biz.Op;

/**
 * The plan that Plan.Builder builds. Advices are kept in the order received.
 */
public class SimplePlan<_TargetOwner, _TargetValType> implements Plan<_TargetOwner, _TargetValType> {

	private final Instant scheduleTime;
	private final Object owner;
	private final Op op;
	private final Target<_TargetOwner, _TargetValType> target;
	private final _TargetValType newVal;
	private final Notice<?, ?> reason;
	/**
	 * The only mutable state: receive appends here, and getAdvices returns this same list, so
	 * whoever holds it sees advices received later.
	 */
	private final List<Advice<_TargetOwner, _TargetValType>> advices = new ArrayList<>();

	public SimplePlan(final Instant scheduleTime, final Object owner, final Op op, final Target<_TargetOwner, _TargetValType> target
			, final _TargetValType newVal, final Predicate<_TargetValType> condition, final Notice<?, ?> reason) {
		this.scheduleTime = scheduleTime;
		this.owner = owner;
		this.op = op;
		this.target = target;
		this.newVal = newVal;
		this.reason = reason;
	}

	@Override
	public Instant getScheduleTime() {
		return scheduleTime;
	}

	@Override
	public Object owner() {
		return owner;
	}

	@Override
	public Op getOp() {
		return op;
	}

	@Override
	public Target<_TargetOwner, _TargetValType> getTarget() {
		return target;
	}

	@Override
	public _TargetValType getNewVal() {
		return newVal;
	}

	@Override
	public Notice<?, ?> getReason() {
		return reason;
	}

	/**
	 * Returns this so receives chain; the same advice added twice appears twice.
	 */
	@Override
	public Plan<_TargetOwner, _TargetValType> receive(final Advice<_TargetOwner, _TargetValType> advice) {
		advices.add(advice);
		return this;
	}

	@Override
	public List<Advice<_TargetOwner, _TargetValType>> getAdvices() {
		return advices;
	}
}
