/*
 * Runs a small demo of user services driven by Spring events: it starts an annotation context from
 * the listener adaptor, wires one publisher adapter in as both plan publisher and bulletin, and
 * registers a watcher that prints notices. It then registers two users, counts, looks one up by
 * name, unregisters one by id and counts again.
 */
package me.selrovex.example;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import me.selrovex.biz.Op;
import me.selrovex.biz.event.Notice;
import me.selrovex.biz.event.NoticeWatcher;
import me.selrovex.biz.event.spring.SpringEventListenerAdaptor;
import me.selrovex.biz.event.spring.SpringEventPublisherAdapter;
import me.selrovex.u53a6u95e8EdificeGate.user.SimpleUserServices;
import me.selrovex.u53a6u95e8EdificeGate.user.UserDto;
import me.selrovex.u53a6u95e8EdificeGate.user.UserServices;

/**
 * Registers two users through Spring events, finds one and unregisters the other.
 */
public class UserExample {

    public static void main(final String[] args) {
        // try-with-resources closes the context when main ends, even on an exception.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(SpringEventListenerAdaptor.class)) {
            final SpringEventPublisherAdapter events = new SpringEventPublisherAdapter(context);
            final UserServices users = new SimpleUserServices(events, events);
            // Registered before any user call, so notices those calls publish can reach it.
            context.getBean(SpringEventListenerAdaptor.class).reg(new NoticeWatcher<Object, Object>() {
                @Override
                public boolean isInterestedIn(final Notice<?, ?> notice) {
                    // Notices whose op is GET are skipped; only other ops are printed.
                    return notice.getOp() != Op.GET;
                }

                @Override
                public void doAfter(final Notice<Object, Object> notice) {
                    System.out.println("notice: " + notice.getClass().getSimpleName() + " " + notice.getOp() + " " + notice.getResult());
                }
            });

            System.out.println("registered " + users.register(user("u1", "alice", "admin")));
            System.out.println("registered " + users.register(user("u2", "bob", "guest")));
            System.out.println("count: " + users.count());
            System.out.println("found by name: " + users.findByName("bob"));
            users.unregister("u1");
            System.out.println("count: " + users.count());
        }
    }

    /**
     * Fills UserDto's public fields directly.
     */
    private static UserDto user(final String id, final String name, final String note) {
        final UserDto user = new UserDto();
        user.id = id;
        user.name = name;
        user.note = note;
        return user;
    }
}
