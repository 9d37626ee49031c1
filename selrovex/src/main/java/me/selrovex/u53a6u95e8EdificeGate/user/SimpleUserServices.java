/*
 * Implements user services by supplying SimpleEntityServicesSupport with its hooks: an in-memory
 * repo of identified objects, conversions between users and what is stored, lookup of a stored
 * user, the two publishers given at construction, and the notice classes for creation and
 * dropping. User serves as entity, domain object and value object alike.
 */
package me.selrovex.u53a6u95e8EdificeGate.user;

import java.util.List;

import me.selrovex.biz.event.Bulletin;
import me.selrovex.biz.event.Notice;
import me.selrovex.biz.event.Plan;
import me.selrovex.biz.event.PlanPublisher;
import me.selrovex.biz.service.Repo;
import me.selrovex.biz.service.SimpleEntityServicesSupport;
import me.selrovex.biz.service.SimpleIdentifiedObjMemoryRepo;

/**
 * 用户服务: keeps each user's snapshot in memory, and publishes its plans and notices through what
 * it is given.
 */
public class SimpleUserServices implements UserServices, SimpleEntityServicesSupport<String, User, User> {

    private final Repo<User> repo = new SimpleIdentifiedObjMemoryRepo<>();
    private final PlanPublisher planPublisher;
    private final Bulletin bulletin;

    public SimpleUserServices(final PlanPublisher planPublisher, final Bulletin bulletin) {
        this.planPublisher = planPublisher;
        this.bulletin = bulletin;
    }

    @Override
    public Repo<User> repo() {
        return repo;
    }

    @Override
    public User entityToDomain(final User entity) {
        // Stored users come back as they are, with no conversion.
        return entity;
    }

    @Override
    public User voToEntity(final User vo) {
        // The repo receives what snapshot returns, not the user passed in.
        return vo.snapshot();
    }

    @Override
    public User findEntityByDomain(final User domain) {
        // The stored UserDto equals any user with the same id.
        return repoAll().filter(stored -> stored.equals(domain)).findFirst().orElse(null);
    }

    @Override
    public PlanPublisher planPublisher() {
        return planPublisher;
    }

    @Override
    public Bulletin bulletin() {
        return bulletin;
    }

    @Override
    public Notice<?, ?> buildCreationNotice(final Plan<?, User> plan, final User created) {
        // Narrows the plan's generic type to the one UserRegisteredNotice takes, and passes the
        // created user along.
        return new UserRegisteredNotice((Plan<UserServices, User>) plan, created);
    }

    @Override
    public Notice<?, ?> buildDroppedNotice(final Plan<?, List<User>> plan, final List<User> deleted) {
        // Same for the dropped users, passed as a list.
        return new UserUnregisteredNotice((Plan<UserServices, List<User>>) plan, deleted);
    }
}
