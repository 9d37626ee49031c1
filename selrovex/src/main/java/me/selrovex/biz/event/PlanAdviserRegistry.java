/*
 * Place where plan advisers are registered and removed.
 */
package me.selrovex.biz.event;

public interface PlanAdviserRegistry {

	void reg(PlanAdviser<?, ?> planAdviser);

	void remove(PlanAdviser<?, ?> planAdviser);
}
