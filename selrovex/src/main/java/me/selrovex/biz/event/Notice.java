/*
 * A Notice records something already done: its result, when it happened, the operation, owner and
 * target, and the notice that caused it. The reason links form a chain that ends at a root notice.
 * The defaults walk that chain to relate causes and effects. The static factories start a builder
 * from an owner or wrap a realized plan together with its result.
 */
package me.selrovex.biz.event;

import java.time.Instant;
import java.util.Objects;
import java.util.stream.Stream;

import me.selrovex.biz.Op;
import me.selrovex.relation.Owned;

/**
 * 通知消息(已做过的)
 */
public interface Notice<_TargetOwner, _TargetValType> extends Owned<Object> {

	/**
	 * 通知结果是什么
	 */
	Object getResult();

	//任务办理日期(不管结果,反正都已经做过了)
	Instant getHappenedTime();

	/**
	 * Compares strictly by happened time, so two notices at the same instant are neither before
	 * nor after each other.
	 */
	default boolean isBefore(final Notice<?, ?> other) {
		return getHappenedTime().isBefore(other.getHappenedTime());
	}

	default boolean isAfter(final Notice<?, ?> other) {
		return getHappenedTime().isAfter(other.getHappenedTime());
	}

	//动作
	Op getOp();

	//通知发起人
	Object owner();

	//作用目标
	Target<_TargetOwner, _TargetValType> getTarget();

	//原因通知(根提醒是由其他显式方出发的)
	Notice<?, ?> getReason();

	default Notice<?, ?> getRootEvent() {
		// Follows reasons until one has none, so a notice with no reason is its own root; the
		// chain must be finite, because nothing checks for a cycle.
		Notice<?, ?> e = this;
		Notice<?, ?> reason = e.getReason();
		while (reason != null) {
			e = reason;
			reason = e.getReason();
		}
		return e;
	}

	//是否该提醒事件的引起因素
	default boolean isReasonOf(final Notice<?, ?> notice) {
		// Starts from the given notice's direct reason and climbs upward. For example, if C was
		// caused by B and B by A, then both A.isReasonOf(C) and B.isReasonOf(C) are true.
		return Stream.<Notice<?, ?>>iterate(notice.getReason(), Objects::nonNull, Notice::getReason)//
				.anyMatch(this::equals);//
	}

	default boolean isDirectReasonOf(final Notice<?, ?> notice) {
		return equals(notice.getReason());
	}

	default boolean isTriggeredBy(final Notice<?, ?> notice) {// isReaction
		// Mirrors isDirectReasonOf: n.isTriggeredBy(m) gives the same answer as
		// m.isDirectReasonOf(n), apart from whose equals is used.
		return Objects.equals(getReason(), notice);
	}

	default boolean isEffectOf(final Notice<?, ?> notice) {
		final Notice<?, ?> myReason = getReason();
		// Searches from the reason's own reason upward, so the direct reason does not count. For
		// example, if C was caused by B and B by A, C.isEffectOf(A) is true but C.isEffectOf(B) is
		// false.
		return myReason != null && notice.isReasonOf(myReason);
	}

	static <_TargetOwner, _TargetValue> SimpleNotice.Builder<_TargetOwner, _TargetValue> from(final Object owner) {
		return new SimpleNotice.Builder<>(owner);
	}

	static <_TargetOwner, _TargetValue> Notice<_TargetOwner, _TargetValue> resultOf(final Plan<_TargetOwner, _TargetValue> plan, final Object result) {//以日程为原因,记录一次实行结果
		return new SimplePlanRealizedNotice<>(plan, result);
	}
}
