package me.selrovex.biz.event;

import java.util.List;

/**
 * The least an adviser writes: an advice on a raw plan that, when given a value, replaces the
 * target's value; everything else comes from the raw plan.
 */
public record Advised<O, V>(Object owner, Plan<O, V> getRawPlan, V val) implements Advice<O, V> {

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
