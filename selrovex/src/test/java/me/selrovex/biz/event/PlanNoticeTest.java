/*
 * Builds plans and notices with their builders and checks what each accessor returns. Also checks
 * how plans sort, how advices are recorded on a plan, how reason chains answer the relation
 * queries, and that publishIfCan skips a null target. Advised supplies advisers and advices, and
 * SimpleTarget supplies the target.
 */
package me.selrovex.biz.event;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import me.selrovex.biz.Op;

class PlanNoticeTest {

	/**
	 * A fixed base instant, so schedule and happened times can be ordered by whole-second offsets.
	 */
	static final Instant T0 = Instant.parse("2026-01-01T00:00:00Z");
	final Target<String, Integer> target = new SimpleTarget<>("owner", "count", 1);

	/**
	 * Each call builds a META notice that happened at T0 plus second and whose reason is the given
	 * notice, so calls can be nested into a chain.
	 */
	static Notice<Object, Object> notice(final Notice<?, ?> reason, final int second) {
		return Notice.from("n").happenedAt(T0.plusSeconds(second)).goingTo(Op.META).because(reason).build();
	}

	@Test
	void buildersAndResultOfCarryTheirFields() {
		final Notice<?, ?> cause = notice(null, 0);
		final Plan<String, Integer> plan = Plan.<String, Integer>from("me").scheduleAt(T0).goingTo(Op.UPDATE)
				.against(target).because(cause).letValBe(2).build();
		assertEquals(List.of(T0, "me", Op.UPDATE, target, 2, cause),
				Arrays.asList(plan.getScheduleTime(), plan.owner(), plan.getOp(), plan.getTarget(), plan.getNewVal(), plan.getReason()));

		// resultOf carries over the plan's owner, op, target and reason, and adds the result "ok".
		final Notice<String, Integer> done = Notice.resultOf(plan, "ok");
		assertEquals(List.of("me", Op.UPDATE, target, cause, "ok"),
				Arrays.asList(done.owner(), done.getOp(), done.getTarget(), done.getReason(), done.getResult()));
		assertFalse(done.getHappenedTime().isBefore(T0));

		// Built without because, so the notice has no reason.
		final Notice<String, Integer> built = Notice.<String, Integer>from("you").rightNow().goingTo(Op.ADD).against(target).resultIs(3).build();
		assertEquals(List.of("you", Op.ADD, target, 3), Arrays.asList(built.owner(), built.getOp(), built.getTarget(), built.getResult()));
		assertNull(built.getReason());
	}

	@Test
	void plansSortByScheduleTimeWithNullPlansLast() {
		final Plan<?, ?> late = Plan.from("a").scheduleAt(T0.plusSeconds(9)).build();
		final Plan<?, ?> early = Plan.from("b").scheduleAt(T0).build();
		final List<Plan<?, ?>> plans = new ArrayList<>(Arrays.asList(late, null, early));
		// The comparator orders plans by schedule time and puts null elements last.
		plans.sort(Plan.SCHEDULE_TIME_COMPARATOR);
		assertEquals(Arrays.asList(early, late, null), plans);
		assertTrue(early.compareTo(late) < 0);
		// compareTo on a plan built without a schedule time throws NullPointerException.
		assertThrows(NullPointerException.class, () -> early.compareTo(Plan.from("c").build()));
	}

	@Test
	void advicesFirstLastAndLatestFromAnAdviser() {
		final Plan<String, Integer> plan = Plan.<String, Integer>from("me").scheduleAt(T0).goingTo(Op.ADD).against(target).build();
		// This adviser is interested in ADD plans and advises the value 1.
		final PlanAdviser<String, Integer> adviser = Advised.adviser(Op.ADD, 1);
		assertNull(plan.getFirstAdvice());
		assertNull(plan.getLastAdvice());
		assertNull(plan.getAdviceFrom(adviser));

		final Advice<String, Integer> first = adviser.adviseBefore(plan);
		// A null val makes this advice's target fall back to the raw plan's target.
		final Advice<String, Integer> other = new Advised<>("other", plan, null);
		final Advice<String, Integer> latest = adviser.adviseBefore(plan);
		// receive returns the plan, so the calls chain. getFirstAdvice is the first received and
		// getLastAdvice the last received. getAdviceFrom returns the later of the two advices from
		// the adviser.
		plan.receive(first).receive(latest).receive(other);
		assertSame(first, plan.getFirstAdvice());
		assertSame(other, plan.getLastAdvice());
		assertSame(latest, plan.getAdviceFrom(adviser));

		// An advice with no value takes schedule time, op and target from the raw plan.
		assertEquals(List.of(T0, Op.ADD, target), Arrays.asList(other.getScheduleTime(), other.getOp(), other.getTarget()), "read from the raw plan");
		assertEquals(1, first.getTarget().getVal());
	}

	@Test
	void reasonChains() {
		// Chain: leaf's reason is middle, and middle's reason is root.
		final Notice<?, ?> root = notice(null, 0);
		final Notice<?, ?> middle = notice(root, 1);
		final Notice<?, ?> leaf = notice(middle, 2);
		assertSame(root, leaf.getRootEvent());
		assertSame(root, root.getRootEvent());
		assertTrue(root.isReasonOf(leaf));
		// A notice is not a reason of itself.
		assertFalse(leaf.isReasonOf(leaf));
		assertTrue(middle.isDirectReasonOf(leaf));
		assertFalse(root.isDirectReasonOf(leaf));
		assertTrue(leaf.isTriggeredBy(middle));
		// A notice with no reason counts as triggered by null.
		assertTrue(root.isTriggeredBy(null));
		assertTrue(leaf.isEffectOf(root));
		// isEffectOf holds only for reasons above the direct one: leaf is an effect of root but
		// not of middle.
		assertFalse(leaf.isEffectOf(middle), "the direct reason is a trigger, not an effect's cause");
		assertFalse(root.isEffectOf(leaf));
		assertTrue(root.isBefore(leaf));
		assertTrue(leaf.isAfter(middle));

		final Plan<?, ?> planned = Plan.from("me").because(leaf).build();
		// The root reason is found by following reasons from the plan's reason up to the notice
		// that has none.
		assertSame(root, planned.getRootReason());
		assertNull(Plan.from("me").build().getRootReason());
		assertTrue(planned.isTriggeredBy(leaf));
		assertTrue(planned.isEffectOf(root));
		assertFalse(planned.isEffectOf(leaf));
	}

	@Test
	void publishIfCanSkipsANullPublisherOrBulletin() {
		final List<Object> got = new ArrayList<>();
		final Plan<?, ?> plan = Plan.from("me").build();
		final Notice<?, ?> notice = Notice.resultOf(plan, null);
		// A null publisher or bulletin is skipped without error; the calls below deliver in call
		// order.
		PlanPublisher.publishIfCan(plan, null);
		Bulletin.publishIfCan(notice, null);
		PlanPublisher.publishIfCan(plan, got::add);
		Bulletin.publishIfCan(notice, got::add);
		assertEquals(List.of(plan, notice), got);
	}
}
