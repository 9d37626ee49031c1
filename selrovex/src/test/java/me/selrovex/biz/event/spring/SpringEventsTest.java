/*
 * Registers advisers and watchers on SpringEventListenerAdaptor inside a Spring context, then
 * publishes plans and announces notices through SpringEventPublisherAdapter. Only advisers
 * interested in a plan's op attach advice, in registration order, and an adviser that gives null
 * adds nothing. Only matching watchers receive notices. Removing an adviser or watcher stops both
 * effects.
 */
package me.selrovex.biz.event.spring;

import static me.selrovex.biz.event.Advised.adviser;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import me.selrovex.biz.Op;
import me.selrovex.biz.event.Notice;
import me.selrovex.biz.event.NoticeWatcher;
import me.selrovex.biz.event.Plan;
import me.selrovex.biz.event.PlanAdviser;
import me.selrovex.biz.event.SimpleTarget;

class SpringEventsTest {

	/**
	 * Collects every notice a watcher's doAfter receives, across all watchers in the test.
	 */
	final List<Notice<?, ?>> seen = new ArrayList<>();

	/**
	 * Builds a watcher that records only notices whose op equals interest.
	 */
	NoticeWatcher<Object, Object> watcher(final Op interest) {
		return new NoticeWatcher<>() {
			@Override
			public boolean isInterestedIn(final Notice<?, ?> notice) {
				return notice.getOp() == interest;
			}

			@Override
			public void doAfter(final Notice<Object, Object> notice) {
				seen.add(notice);
			}
		};
	}

	static Plan<Object, Object> plan() {
		// Each call returns a fresh GET plan, so advices from an earlier publish never carry over.
		return Plan.from("me").rightNow().goingTo(Op.GET).against(new SimpleTarget<>(null, "t", (Object) "raw")).build();
	}

	@Test
	void advisersAndWatchersRunWithinPublishInOrderUntilRemoved() {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(SpringEventListenerAdaptor.class)) {
			final SpringEventListenerAdaptor adaptor = context.getBean(SpringEventListenerAdaptor.class);
			final SpringEventPublisherAdapter events = new SpringEventPublisherAdapter(context);
			final PlanAdviser<Object, Object> first = adviser(Op.GET, "first");
			final PlanAdviser<Object, Object> second = adviser(Op.GET, "second");
			adaptor.reg(first);
			// This adviser gives null advice, so it adds nothing to the plan.
			adaptor.reg(adviser(Op.GET, null));
			adaptor.reg(adviser(Op.ADD, "uninterested"));
			adaptor.reg(second);
			final NoticeWatcher<Object, Object> watcher = watcher(Op.GET);
			adaptor.reg(watcher);
			adaptor.reg(watcher(Op.ADD));

			final Plan<Object, Object> plan = plan();
			events.publish(plan);
			// The ADD adviser is skipped, and the two GET advices appear in registration order.
			assertEquals(List.of("first", "second"), plan.getAdvices().stream().map(a -> a.getTarget().getVal()).toList());
			assertSame(first, plan.getFirstAdvice().owner());
			final Notice<Object, Object> notice = Notice.resultOf(plan, "done");
			events.announce(notice);
			// Checked right after announce: the GET watcher saw the notice and the ADD watcher did
			// not.
			assertEquals(List.of(notice), seen);

			adaptor.remove(first);
			adaptor.remove(second);
			adaptor.remove(watcher);
			final Plan<Object, Object> again = plan();
			events.publish(again);
			events.announce(Notice.resultOf(again, "done"));
			// The adviser left registered gives null and the other is uninterested, so the new
			// plan gets no advice.
			assertFalse(again.hasAdvices());
			// The remaining watcher only wants ADD, so seen still holds just the first notice.
			assertEquals(1, seen.size());
		}
	}
}
