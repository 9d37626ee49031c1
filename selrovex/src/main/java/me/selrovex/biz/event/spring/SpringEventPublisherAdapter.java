/*
 * Publishes plans and notices through Spring's ApplicationEventPublisher, so they reach
 * @EventListener methods such as those in SpringEventListenerAdaptor.
 */
package me.selrovex.biz.event.spring;

import me.selrovex.biz.event.Bulletin;
import me.selrovex.biz.event.Notice;
import me.selrovex.biz.event.Plan;
import me.selrovex.biz.event.PlanPublisher;

import org.springframework.context.ApplicationEventPublisher;

public class SpringEventPublisherAdapter implements PlanPublisher, Bulletin {

    private final ApplicationEventPublisher springEventPublisher;

    public SpringEventPublisherAdapter(final ApplicationEventPublisher springEventPublisher) {
        this.springEventPublisher = springEventPublisher;
    }

    @Override
    public void publish(final Plan<?, ?> plan) {
        // With no Spring publisher supplied, publishing silently does nothing rather than failing,
        // and announce below follows the same rule.
        if (springEventPublisher != null) {
            springEventPublisher.publishEvent(plan);
        }
    }

    @Override
    public void announce(final Notice<?, ?> notice) {
        if (springEventPublisher != null) {
            springEventPublisher.publishEvent(notice);
        }
    }
}
