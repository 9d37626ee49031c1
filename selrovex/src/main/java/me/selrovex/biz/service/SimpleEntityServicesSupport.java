/*
 * Fills in PersistentServicesSupport for entities that serve as their own value objects. Existence
 * is looked up through the persistent object matching the entity, and updates delegate to the
 * entity's accept. Lookup by id goes through the same GET plan and notice cycle as streaming.
 */
package me.selrovex.biz.service;

import me.selrovex.biz.Entity;
import me.selrovex.biz.Op;
import me.selrovex.biz.event.Plan;
import me.selrovex.biz.event.SimplePlanRealizedNotice;
import me.selrovex.biz.event.SimpleTarget;

/**
 * 自定义的实体，为其创建一个最简单的服务功能套装
 */
public interface SimpleEntityServicesSupport<_Id, _Entity extends Entity<_Id, _Entity>, _PersistentObj>
        extends EntityAsVoServices<_Id, _Entity>, PersistentServicesSupport<_Entity, _Entity, _PersistentObj> {

    @Override
    default _Entity checkExist(final _Entity vo) {
        return entityToDomain(findEntityByDomain(vo));
    }

    @Override
    default _Entity merge(final _Entity exist, final _Entity newValue) {
        return (_Entity) exist.accept(newValue);
    }

    @Override
    default _Entity find(final _Id id) {
        final _Entity raw = EntityAsVoServices.super.find(id);
        final Plan<Object, _Entity> plan = Plan.<Object, _Entity>from(this)
                .rightNow()
                .goingTo(Op.GET)
                .against(new SimpleTarget<>(this, resourceName(), raw))
                .build();
        publish(plan);
        final _Entity rt;
        // An adviser's last advice replaces the entity found by id; otherwise the raw result is
        // returned.
        if (plan.hasAdvices()) {
            rt = plan.getLastAdvice().getTarget().getVal();
        } else {
            rt = raw;
        }
        publish(new SimplePlanRealizedNotice<>(plan, rt));
        return rt;
    }

}
