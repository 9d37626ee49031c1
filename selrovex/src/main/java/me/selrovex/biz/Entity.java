/*
 * Entities are objects identified by an id that can also give a value-object snapshot. By default
 * snapshot throws OpNotAllowedException naming the class and id, and accept ignores the new value
 * and returns the same entity. The static helpers let implementing classes base equals and
 * hashCode on the id alone.
 */
package me.selrovex.biz;

import java.util.Objects;

import me.selrovex.program.project.SnapshotEnabled;
import me.selrovex.u8d35u9633DearSun.Identified;
import me.selrovex.u8d35u9633DearSun.Thing;
import me.selrovex.u8d35u9633DearSun.exception.OpNotAllowedException;

@FunctionalInterface
public interface Entity<_Id, _ValueObject> extends Identified<_Id>, SnapshotEnabled<_ValueObject> {

	default _ValueObject snapshot() {
		throw new OpNotAllowedException(Thing.of(getClass().getSimpleName(), id()), "snapshot");
		//不要生成每次snapshot都会变的值对象
	}

	/**
	 * 接受新版本的值对象(只是一个概念,具体实现时,可以什么都不做)
	 */
	default Entity<_Id, _ValueObject> accept(final _ValueObject newVal) {
		return this;
	}

	public static boolean equals(final Class<? extends Entity<?, ?>> c, final Object o1, final Object o2) {
		// Both objects must be instances of c. After that only the ids are compared, so two
		// instances whose ids are both null count as equal.
		return c.isInstance(o1) && c.isInstance(o2) && Objects.equals(((Identified<?>) o1).id(), ((Identified<?>) o2).id());
	}

	public static int hash(final Entity<?, ?> o) {
		// The id is wrapped in a one-element array, so the hash is 31 + id.hashCode(), or 31 for a
		// null id.
		return Objects.hash(o.id());
	}
}
