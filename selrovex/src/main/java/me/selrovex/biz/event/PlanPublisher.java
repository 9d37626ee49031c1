/*
 * Channel for publishing planned actions, with a no-op instance and a helper that tolerates null.
 */
package me.selrovex.biz.event;

/**
 * 人们发出一项设定日程
 *
 */
@FunctionalInterface
public interface PlanPublisher {

	void publish(Plan<?, ?> plan);

	PlanPublisher DO_NOTHING = plan -> {
	};

	static void publishIfCan(final Plan<?, ?> plan, final PlanPublisher planPublisher) {
		// A null publisher drops the plan without error.
		if (planPublisher != null) {
			planPublisher.publish(plan);
		}
	}
}
