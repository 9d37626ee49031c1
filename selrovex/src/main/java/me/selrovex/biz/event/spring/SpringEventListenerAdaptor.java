/*
 * Bridges Spring application events to registered advisers and watchers. When a Plan is published
 * as a Spring event, each interested adviser may return an advice, which is handed back to that
 * plan. When a Notice is published, each interested watcher is told after the fact. Registration
 * and removal only edit two in-memory lists, so advisers and watchers must be registered before
 * the events they care about are published.
 */
package me.selrovex.biz.event.spring;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

import me.selrovex.biz.event.Notice;
import me.selrovex.biz.event.NoticeWatcher;
import me.selrovex.biz.event.NoticeWatcherRegistry;
import me.selrovex.biz.event.Plan;
import me.selrovex.biz.event.PlanAdviser;
import me.selrovex.biz.event.PlanAdviserRegistry;

import org.springframework.context.event.EventListener;

/**
 * 将Spring环境中的事件监听适配成应用内的事件监听
 */
public class SpringEventListenerAdaptor implements PlanAdviserRegistry, NoticeWatcherRegistry {

    private final List<PlanAdviser<?, ?>> advisers = Lists.newLinkedList();
    private final List<NoticeWatcher<?, ?>> listeners = Lists.newLinkedList();

    @Override
    public void reg(final PlanAdviser<?, ?> planAdviser) {
        advisers.add(planAdviser);
    }

    @Override
    public void remove(final PlanAdviser<?, ?> planAdviser) {
        advisers.remove(planAdviser);
    }

    @EventListener(classes = Plan.class)
    public void receive(final Plan<?, ?> plan) {
        // Advisers are consulted in registration order, and a null advice is dropped. The raw cast
        // lets the wildcard-typed adviser accept this plan.
        advisers.stream()
                .filter(planAdviser -> planAdviser.isInterestedIn(plan))
                .map(planAdviser -> ((PlanAdviser) planAdviser).adviseBefore(plan))
                .filter(Objects::nonNull)
                .forEach(plan::receive);
    }

    @Override
    public void reg(final NoticeWatcher<?, ?> noticeWatcher) {
        listeners.add(noticeWatcher);
    }

    @Override
    public void remove(final NoticeWatcher<?, ?> noticeWatcher) {
        listeners.remove(noticeWatcher);
    }

    @EventListener(classes = Notice.class)
    public void receive(final Notice<?, ?> notice) {
        listeners.stream()
                .filter(listener -> listener.isInterestedIn(notice))
                .forEach(listener -> ((NoticeWatcher) listener).doAfter(notice));
    }

}
