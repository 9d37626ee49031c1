package me.selrovex.biz.event;

import java.time.Instant;

/**
 * 日程已实行的通知: owner, op, target and reason come from the plan, which may be null (then so
 * are they); it happened now, with the given result.
 */
public class SimplePlanRealizedNotice<_TargetOwner, _TargetValType> extends SimpleNotice<_TargetOwner, _TargetValType> {

	public SimplePlanRealizedNotice(final Plan<_TargetOwner, _TargetValType> plan, final Object result) {
		super(Instant.now(), plan == null ? null : plan.owner(), plan == null ? null : plan.getOp()
				, plan == null ? null : plan.getTarget(), plan == null ? null : plan.getReason(), result);
	}
}
