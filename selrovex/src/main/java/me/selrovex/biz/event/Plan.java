/*
 * A Plan describes an action meant for a scheduled time: its owner, which operation on which
 * target, the new value, and the notice that prompted it. Plans order by schedule time and keep
 * the advices they receive in a list. They relate to the notice reason chain the same way notices
 * do. The nested builder gathers these fields through fluent setters and creates a SimplePlan from
 * them.
 */
package me.selrovex.biz.event;

import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import me.selrovex.biz.Op;
import me.selrovex.relation.Owned;

/**
 * 设想发生某件事。
 */
public interface Plan<_TargetOwner, _TargetValType> extends Owned<Object>, Comparable<Plan<?, ?>> {

	/**
	 * Places null plans last, but a plan whose getScheduleTime returns null makes
	 * Comparator.comparing throw NullPointerException.
	 */
	public static final Comparator<Plan<?, ?>> SCHEDULE_TIME_COMPARATOR//
			= Comparator.<Plan<?, ?>>//
			nullsLast(Comparator.comparing(Plan::getScheduleTime));

	Instant getScheduleTime();

	@Override
	default int compareTo(final Plan<?, ?> o) {
		// Ordering uses only schedule time, so two different plans at the same instant compare as
		// 0, and a sorted set would keep just one of them.
		return SCHEDULE_TIME_COMPARATOR.compare(this, o);
	}

	Object owner();

	Op getOp();

	Target<_TargetOwner, _TargetValType> getTarget();

	_TargetValType getNewVal();

	Notice<?, ?> getReason();

	default Notice<?, ?> getRootReason() {
		// Unlike Notice.getRootEvent, this starts from null, so a plan with no reason yields null
		// rather than itself; otherwise the topmost notice of the chain is returned.
		Notice<?, ?> e = null;
		Notice<?, ?> reason = getReason();
		while (reason != null) {
			e = reason;
			reason = e.getReason();
		}
		return e;
	}

	default boolean isTriggeredBy(final Notice<?, ?> notice) {// 即是否直接立即执行
		// True only when the given notice is this plan's direct reason.
		return Objects.equals(notice, getReason());
	}

	default boolean isEffectOf(final Notice<?, ?> notice) {// 是否以指定日程为直接根本原因(即间接触发)
		final Notice<?, ?> reason = getReason();
		// As with Notice.isEffectOf, the direct reason itself does not count. With reason B caused
		// by A, isEffectOf(A) is true but isEffectOf(B) is false.
		return reason != null && notice.isReasonOf(reason);
	}

	Plan<_TargetOwner, _TargetValType> receive(Advice<_TargetOwner, _TargetValType> advice);

	List<Advice<_TargetOwner, _TargetValType>> getAdvices();

	default boolean hasAdvices() {
		return !getAdvices().isEmpty();
	}

	default Advice<_TargetOwner, _TargetValType> getFirstAdvice() {
		// Gives null when the list is empty, and getAdvices must not return null because
		// hasAdvices calls isEmpty on it.
		return hasAdvices() ? getAdvices().get(0) : null;
	}

	default Advice<_TargetOwner, _TargetValType> getLastAdvice() {
		if (hasAdvices()) {
			final List<Advice<_TargetOwner, _TargetValType>> advices = getAdvices();
			return advices.get(advices.size() - 1);
		} else {
			return null;
		}
	}

	/**
	 * @return getAdvices中指定planAdviser提供的Advice
	 */
	default Advice<_TargetOwner, _TargetValType> getAdviceFrom(final PlanAdviser<_TargetOwner, _TargetValType> planAdviser) {
		final List<Advice<_TargetOwner, _TargetValType>> advices = getAdvices();
		// Scans from the last advice back to the first, so if one adviser gave several advices the
		// latest one wins; the result is null when none is owned by planAdviser.
		return IntStream.iterate(advices.size() - 1, i -> i >= 0, i -> i - 1)//
				.mapToObj(advices::get)//
				.filter(advice -> planAdviser.equals(advice.owner()))//
				.findFirst()//
				.orElse(null);//
	}

	static <_TargetOwner, _TargetValType> Builder<_TargetOwner, _TargetValType> from(final Object owner) {//bkludge:owner有多种用途
		return new Builder<>(owner);
	}

	static class Builder<_TargetOwner, _TargetValType> {
		private final Object owner;
		private Instant instant;
		private Op op;
		private Target<_TargetOwner, _TargetValType> target;
		private Notice<?, ?> reason;
		private _TargetValType newVal;
		private Predicate<_TargetValType> condition;

		public Builder(final Object owner) {
			this.owner = owner;
		}

		public Builder<_TargetOwner, _TargetValType> scheduleAt(final Instant instant) {
			this.instant = instant;
			return this;
		}

		public Builder<_TargetOwner, _TargetValType> rightNow() {
			// Captures the clock when this method is called, not when build runs.
			return scheduleAt(Instant.now());
		}

		public Builder<_TargetOwner, _TargetValType> goingTo(final Op op) {
			this.op = op;
			return this;
		}

		public Builder<_TargetOwner, _TargetValType> against(final Target<_TargetOwner, _TargetValType> target) {
			this.target = target;
			return this;
		}

		public Builder<_TargetOwner, _TargetValType> because(final Notice<?, ?> reason) {
			this.reason = reason;
			return this;
		}

		public Builder<_TargetOwner, _TargetValType> letValBe(final _TargetValType newVal) {
			this.newVal = newVal;
			return this;
		}

		public Plan<_TargetOwner, _TargetValType> build() {
			// No field is validated here, and any field left unset reaches SimplePlan as null. The
			// builder keeps its state, so each later build makes a new plan from the current
			// fields.
			return new SimplePlan<>(instant, owner, op, target, newVal, condition, reason);
		}
	}

}
