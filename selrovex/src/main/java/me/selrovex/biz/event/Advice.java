/*
 * An Advice is itself a plan that wraps a raw plan. Schedule time, operation, new value and target
 * all delegate to that raw plan. Owner, reason and advices must be supplied by the advice itself.
 */
package me.selrovex.biz.event;

import java.time.Instant;

import me.selrovex.biz.Op;

/**
 * 对日程设想的建议(指出未注意到的危害或有利因素，提出与之相关的日程)
 *
 */
public interface Advice<_TargetOwner, _TargetValType> extends Plan<_TargetOwner, _TargetValType> {

	/**
	 * Every default below delegates here, so this must not return null.
	 */
	Plan<_TargetOwner, _TargetValType> getRawPlan();

	@Override
	Notice<?, ?> getReason();

	@Override
	default Instant getScheduleTime() {
		return getRawPlan().getScheduleTime();
	}

	@Override
	default Op getOp() {
		return getRawPlan().getOp();
	}

	@Override
	default _TargetValType getNewVal() {
		return getRawPlan().getNewVal();
	}

	@Override
	default Target<_TargetOwner, _TargetValType> getTarget() {
		return getRawPlan().getTarget();
	}
}
