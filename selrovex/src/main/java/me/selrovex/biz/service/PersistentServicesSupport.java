/*
 * Implements Services on top of a Repo, converting between persistent objects, domain objects and
 * value objects. Each read, create, update and delete is wrapped in a Plan published before the
 * work and a notice published after it. Plan advisers can replace the value being read, created or
 * dropped: when a plan holds advices, the last advice's target value is used instead. Both
 * publishers default to DO_NOTHING, so unless planPublisher() and bulletin() are overridden, no
 * plan gets advice and the original values pass through.
 */
package me.selrovex.biz.service;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.selrovex.biz.Op;
import me.selrovex.biz.event.Bulletin;
import me.selrovex.biz.event.Notice;
import me.selrovex.biz.event.Plan;
import me.selrovex.biz.event.PlanPublisher;
import me.selrovex.biz.event.SimplePlanRealizedNotice;
import me.selrovex.biz.event.SimpleTarget;
import me.selrovex.u8d35u9633DearSun.exception.NullValException;

public interface PersistentServicesSupport<T, _ValObj, _PersistentObj> extends Services<T, _ValObj> {

    Repo<_PersistentObj> repo();

    T entityToDomain(final _PersistentObj entity);

    _PersistentObj voToEntity(final _ValObj vo);

    _PersistentObj findEntityByDomain(final T domain);

    T checkExist(final _ValObj vo);

    /** 只负责用新值覆盖旧值，不负责改变发起人和发起时间 */
    T merge(final T exist, final _ValObj vo);

    //////////////////////////Services迭代器////////////////////////////

    @Override
    default Stream<T> streaming() {
        // The stream is built lazily from the repo listing, and the plan carries it so an adviser
        // may swap in another stream.
        final Stream<T> stream = repoAll().map(this::entityToDomain);
        final Plan<PersistentServicesSupport<T, _ValObj, _PersistentObj>, Stream<T>> plan = Plan.<PersistentServicesSupport<T, _ValObj, _PersistentObj>, Stream<T>>from(this)
                .rightNow()
                .goingTo(Op.GET)
                .against(new SimpleTarget<>(this, resourceName(), stream)) //
                .build();
        publish(plan);
        final Stream<T> rt;
        // Only the last advice wins; earlier advices are ignored.
        if (plan.hasAdvices()) {
            rt = plan.getLastAdvice().getTarget().getVal();
        }
        else {
            rt = stream;
        }
        // The notice carries the stream actually returned, whether advised or not.
        publish(new SimplePlanRealizedNotice<>(plan, rt));
        return rt;
    }

    default Stream<_PersistentObj> filterEntities(final Predicate<_PersistentObj> filter) {
        return repoAll().filter(filter);
    }

    default Stream<_PersistentObj> repoAll() {
        return repo().all().stream();
    }
    //////////////////////////Services CRE////////////////////////////

    /** 创建或按照新的数值修改one */
    @Override
    default T ensure(final _ValObj vo) {
        if (vo == null) {
            throw new NullValException(resourceName());
        }
        // A null from checkExist selects the create path; anything else is treated as the existing
        // item to update.
        final T exist = checkExist(vo);
        if (exist == null) {
            final Plan<?, _ValObj> plan = publish(buildCreatePlan(vo));
            // The advised value is the one saved, but the raw value is still passed along to
            // repoSave.
            final _ValObj voToUse = plan != null && plan.hasAdvices() ? checkCreatePlanAdvice(plan) : vo;
            final T rt = save(voToUse, vo);
            publish(buildCreationNotice(plan, rt));
            return rt;
        } else {
            // The merge plan is published for watchers, but its advices are not read, so the merge
            // always uses the caller's value.
            final Plan<?, T> plan = publish(buildMergePlan(exist, vo));
            final T merged = merge(exist, vo);
            publish(buildMergeNotice(plan, merged));
            return merged;
        }
    }

    default T save(final _ValObj voToUse, final _ValObj rawVo) {
        final _PersistentObj entity = voToEntity(voToUse);
        return entityToDomain(repoSave(entity, rawVo));
    }

    default _PersistentObj repoSave(final _PersistentObj entity, final _ValObj vo) {
        // Stores a one-element stream and returns the first stored object the repo hands back.
        return repo().store(Stream.of(entity)).get(0);
    }

    default Plan<?, _ValObj> buildCreatePlan(final _ValObj vo) {
        return Plan.<Object, _ValObj>from(this)
                .rightNow()
                .goingTo(Op.ADD)
                .against(new SimpleTarget<>(this, resourceName(), vo)) //
                .build();
    }

    default _ValObj checkCreatePlanAdvice(final Plan<?, _ValObj> plan) {
        return plan.getLastAdvice().getTarget().getVal();
    }

    default Notice<?, ?> buildCreationNotice(final Plan<?, _ValObj> plan, final T created) {
        return new SimplePlanRealizedNotice<>(plan, created);
    }

    default Plan<?, T> buildMergePlan(final T exist, final _ValObj vo) {
        return Plan.<Object, T>from(this)
                .rightNow()
                .goingTo(Op.UPDATE)
                .against(new SimpleTarget<>(this, resourceName(), exist)) //
                .letValBe((T) vo)
                .build();
    }

    default SimplePlanRealizedNotice<?, ?> buildMergeNotice(final Plan<?, ?> mergePlan, final T merged) {
        return new SimplePlanRealizedNotice<>(mergePlan, merged);
    }

    //////////////////////////Services D////////////////////////////

    @Override
    default Stream<T> drop(final Stream<T> some) {
        // The stream is drained into a list up front because it can be consumed only once, and the
        // plan, the repo deletion and the returned stream all need it.
        final List<T> rawList = some.collect(Collectors.toList());
        final Plan<?, List<T>> plan = buildDropPlan(rawList);

        final List<T> toDel;
        // An override of buildDropPlan may return null. In that case nothing is published
        // beforehand and the raw list is deleted as is, though the dropped notice is still
        // published afterward.
        if (plan == null) {
            toDel = rawList;
        } else {
            publish(plan);
            if (plan.hasAdvices()) {
                toDel = plan.getLastAdvice().getTarget().getVal();
            } else {
                toDel = rawList;
            }
        }

        repoDel(toDel);
        publishDroppedNotice(plan, toDel);
        return toDel.stream();
    }

    default Plan<?, List<T>> buildDropPlan(final List<T> raw) {
        return Plan.<Object, List<T>>from(this)
                .rightNow()
                .goingTo(Op.CLEAR)
                .against(new SimpleTarget<>(this, resourceName(), raw)) //
                .build();
    }

    default void repoDel(final List<T> toDel) {
        // Items with no matching persistent object are skipped rather than passed to the repo.
        repo().del(toDel.stream().map(this::findEntityByDomain).filter(Objects::nonNull));
    }

    default void publishDroppedNotice(final Plan<?, List<T>> plan, final List<T> deleted) {
        final Notice<?, ?> notice = buildDroppedNotice(plan, deleted);
        // An override of buildDroppedNotice that returns null suppresses the notice.
        if (notice != null) {
            publish(notice);
        }
    }

    default Notice<?, ?> buildDroppedNotice(final Plan<?, List<T>> plan, final List<T> deleted) {
        return new SimplePlanRealizedNotice<>(plan, deleted);
    }

    //////////////////////////Events////////////////////////////

    default PlanPublisher planPublisher() {
        return PlanPublisher.DO_NOTHING;
    }

    default <_TargetOwner, _ValType> Plan<_TargetOwner, _ValType> publish(final Plan<_TargetOwner, _ValType> plan) {
        if (plan != null) {
            // A null publisher falls back to DO_NOTHING. Returning the plan lets callers publish
            // it and keep it in one expression, as ensure does.
            Objects.requireNonNullElse(planPublisher(), PlanPublisher.DO_NOTHING)
                   .publish(plan);
        }
        return plan;
    }

    default Bulletin bulletin() {
        return Bulletin.DO_NOTHING;
    }

    default void publish(final Notice<?, ?> notice) {
        // A null bulletin falls back to DO_NOTHING; the notice itself is not null-checked here.
        Objects.requireNonNullElse(bulletin(), Bulletin.DO_NOTHING)
               .announce(notice);
    }
}
