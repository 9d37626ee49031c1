/*
 * Read-only view of a visit: creation time, user id, resource, operation, result and a reference.
 * The static helpers give implementations a shared toString, hashCode and equals over creation
 * time, reference, user id, op and resource; result is not part of any of them.
 */
package me.selrovex.biz.visit;

import java.util.Objects;

import me.selrovex.biz.Op;
import me.selrovex.biz.state.Created;
import me.selrovex.program.lang.java.StrKit;
import me.selrovex.u8d35u9633DearSun.Thing;
import me.selrovex.u8d35u9633DearSun.exception.OpNotAllowedException;

/**
 * 访问记录
 */
public interface VisitVo extends Created {

	/**
	 * 访问用户的id
	 */
	String userId();

	/**
	 * 访问的资源id/标识
	 */
	Thing resource();

	Op op();

	String result();

	default void setResult(final String result) {
		// The default always throws, so setting a result works only where an implementation
		// overrides this.
		throw new OpNotAllowedException(Thing.of(VisitVo.class.getSimpleName(), "?")
				, "setResult", Thing.of("str", result));
	}

	String getRef();

	//toStr & hash & equals ------------------------------------------------------------

	static String str(final VisitVo visit) {
		return StrKit.format("{0} {1}-{2}→{3}({4})", visit.createTime(), visit.userId(), visit.op(), visit.resource(), visit.getRef());
	}

	static int hash(final VisitVo entity) {
		return Objects.hash(entity.createTime(), entity.getRef(), entity.userId(), entity.op(), entity.resource());
	}

	static boolean eq(final VisitVo entity, final Object obj) {
		// op is compared by identity with ==, while the other fields use Objects.equals, where two
		// nulls count as equal.
		if (obj instanceof final VisitVo other) {
			return Objects.equals(entity.createTime(), other.createTime())
					&& Objects.equals(entity.getRef(), other.getRef()) && Objects.equals(entity.userId(), other.userId())
					&& entity.op() == other.op() && Objects.equals(entity.resource(), other.resource());
		} else {
			return false;
		}
	}

}
