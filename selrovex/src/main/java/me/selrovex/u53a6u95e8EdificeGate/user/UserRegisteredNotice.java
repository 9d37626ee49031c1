/*
 * A notice carrying the realized registration plan and the single user it registered.
 */
package me.selrovex.u53a6u95e8EdificeGate.user;

import me.selrovex.biz.event.Plan;
import me.selrovex.biz.event.SimplePlanRealizedNotice;

/**
 * NTF-用户注册成功
 */
public class UserRegisteredNotice extends SimplePlanRealizedNotice<UserServices, User> {

    public UserRegisteredNotice(final Plan<UserServices, User> plan, final User registered) {
        super(plan, registered);
    }
}
