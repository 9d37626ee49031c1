/*
 * A notice carrying the realized unregistration plan and the list of users it removed.
 */
package me.selrovex.u53a6u95e8EdificeGate.user;

import java.util.List;

import me.selrovex.biz.event.Plan;
import me.selrovex.biz.event.SimplePlanRealizedNotice;

/**
 * NTF-用户注册被取消
 */
public class UserUnregisteredNotice extends SimplePlanRealizedNotice<UserServices, List<User>> {

    public UserUnregisteredNotice(final Plan<UserServices, List<User>> plan, final List<User> unregistered) {
        super(plan, unregistered);
    }
}
