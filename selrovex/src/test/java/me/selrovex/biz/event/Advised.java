package me.selrovex.biz.event;

import java.util.List;

import me.selrovex.biz.Op;

/**
 * The least an adviser writes: an advice on a raw plan that, when given a value, replaces the
 * target's value; everything else comes from the raw plan.
 */
public record Advised<O, V>(Object owner, Plan<O, V> getRawPlan, V val) implements Advice<O, V> {

	/**
	 * An adviser interested in the plans of one op, advising val, or nothing when val is null.
	 */
	public static <O, V> PlanAdviser<O, V> adviser(final Op interest, final V val) {
		return new PlanAdviser<>() {
			@Override
			public boolean isInterestedIn(final Plan<?, ?> plan) {
				return plan.getOp() == interest;
			}

			@Override
			public Advice<O, V> adviseBefore(final Plan<O, V> plan) {
				return val == null ? null : new Advised<>(this, plan, val);
			}
		};
	}

	@Override
	public Notice<?, ?> getReason() {
		return null;
	}

	@Override
	public Target<O, V> getTarget() {
		return val == null ? Advice.super.getTarget() : new SimpleTarget<>(null, "advised", val);
	}

	@Override
	public Plan<O, V> receive(final Advice<O, V> advice) {
		return this;
	}

	@Override
	public List<Advice<O, V>> getAdvices() {
		return List.of();
	}
}
