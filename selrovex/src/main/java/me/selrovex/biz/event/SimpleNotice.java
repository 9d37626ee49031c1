/*
 * Holds one notice's six values in final fields set once by the constructor, and supplies a fluent
 * builder that collects them. The builder fixes the owner when created; each setter stores one
 * value and returns the builder, and build copies the current values into a new notice. One
 * builder can thus build several notices, and setter calls after a build leave notices already
 * built unchanged.
 */
package me.selrovex.biz.event;

import java.time.Instant;

import me.selrovex.biz.Op;

/**
 * The notice that Notice.from builds.
 */
public class SimpleNotice<_TargetOwner, _TargetValType> implements Notice<_TargetOwner, _TargetValType> {

	private final Instant happenedTime;
	private final Object owner;
	private final Op op;
	private final Target<_TargetOwner, _TargetValType> target;
	/**
	 * The notice that led to this one, of any target types.
	 */
	private final Notice<?, ?> reason;
	/**
	 * Untyped, so a result of any class fits; callers of getResult must cast.
	 */
	private final Object result;

	public SimpleNotice(final Instant happenedTime, final Object owner, final Op op, final Target<_TargetOwner, _TargetValType> target
			, final Notice<?, ?> reason, final Object result) {
		this.happenedTime = happenedTime;
		this.owner = owner;
		this.op = op;
		this.target = target;
		this.reason = reason;
		this.result = result;
	}

	@Override
	public Object getResult() {
		return result;
	}

	@Override
	public Instant getHappenedTime() {
		return happenedTime;
	}

	@Override
	public Op getOp() {
		return op;
	}

	@Override
	public Object owner() {
		return owner;
	}

	@Override
	public Target<_TargetOwner, _TargetValType> getTarget() {
		return target;
	}

	@Override
	public Notice<?, ?> getReason() {
		return reason;
	}

	public static class Builder<_TargetOwner, _TargetValType> {
		private final Object owner;
		private Instant instant;
		private Op op;
		private Target<_TargetOwner, _TargetValType> target;
		private Notice<?, ?> reason;
		private Object result;

		public Builder(final Object owner) {
			this.owner = owner;
		}

		/**
		 * A later call to any setter overwrites the earlier value; rightNow is the shortcut for
		 * the current instant.
		 */
		public Builder<_TargetOwner, _TargetValType> happenedAt(final Instant instant) {
			this.instant = instant;
			return this;
		}

		/**
		 * Captures the instant when this is called, not when build runs.
		 */
		public Builder<_TargetOwner, _TargetValType> rightNow() {
			return happenedAt(Instant.now());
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

		public Builder<_TargetOwner, _TargetValType> resultIs(final Object result) {
			this.result = result;
			return this;
		}

		/**
		 * Any field left unset is passed on as null, with no check here.
		 */
		public Notice<_TargetOwner, _TargetValType> build() {
			return new SimpleNotice<>(instant, owner, op, target, reason, result);
		}
	}
}
