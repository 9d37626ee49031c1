/*
 * Tests value rules for visits, publications, metas and profiles, mostly through static equality,
 * hash and text helpers on the interfaces. A visit is compared two ways: as a value, where id and
 * result do not count, and as an entity, where only class and id do.
 */
package me.selrovex.biz.visit;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import org.junit.jupiter.api.Test;

import me.selrovex.biz.Entity;
import me.selrovex.biz.Op;
import me.selrovex.biz.meta.Meta;
import me.selrovex.biz.state.PublicationDto;
import me.selrovex.biz.ui.HasProfile;
import me.selrovex.biz.ui.Profile;
import me.selrovex.u8d35u9633DearSun.Thing;
import me.selrovex.u8d35u9633DearSun.exception.OpNotAllowedException;

class ValueRulesTest {

	/** A user's visit, an entity that is also its own value object. */
	record UserVisit(Long id, Instant createTime, String userId, Thing resource, Op op, String result, String getRef) implements Visit {
	}

	record ThingMeta(Thing owner, String creator, LocalDateTime createTime) implements Meta {
	}

	static final Instant T0 = Instant.parse("2026-01-01T00:00:00Z");
	static final Thing DOC = Thing.of("doc", "1");

	@Test
	void visitsEqualWithoutTheirResultAndRefuseToChangeIt() {
		final UserVisit visit = new UserVisit(1L, T0, "u1", DOC, Op.GET, "ok", "home");
		// Differs from visit only in id and result, which value equality leaves out.
		final UserVisit failed = new UserVisit(2L, T0, "u1", DOC, Op.GET, "failed", "home");
		assertTrue(VisitVo.eq(visit, failed));
		assertEquals(VisitVo.hash(visit), VisitVo.hash(failed));
		assertFalse(VisitVo.eq(visit, new UserVisit(1L, T0, "u1", DOC, Op.ADD, "ok", "home")));
		// The text is time, user, op, an arrow, the resource and the ref in brackets.
		assertEquals(T0 + " u1-GET\u2192" + DOC + "(home)", VisitVo.str(visit));
		assertThrows(OpNotAllowedException.class, () -> visit.setResult("changed"));

		assertFalse(Entity.equals(UserVisit.class, visit, failed), "as entities, the ids differ");
		// Same id with every other field null still equals, so entity equality rests on the id.
		assertTrue(Entity.equals(UserVisit.class, visit, new UserVisit(1L, null, null, null, null, null, null)));
		assertFalse(Entity.equals(UserVisit.class, visit, null));
		assertEquals(Entity.hash(new UserVisit(1L, null, null, null, null, null, null)), Entity.hash(visit));
		assertThrows(OpNotAllowedException.class, visit::snapshot);
		assertSame(visit, visit.accept(failed));
	}

	@Test
	void publicationsMetasAndProfiles() {
		final OffsetDateTime at = OffsetDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC);
		// The two constructors take op and time in either order and build equal publications.
		final PublicationDto publication = new PublicationDto(Op.ADD, at);
		assertEquals(new PublicationDto(at, Op.ADD), publication);
		assertEquals(new PublicationDto(at, Op.ADD).hashCode(), publication.hashCode());
		assertNotEquals(new PublicationDto(at, Op.GET), publication);
		assertEquals("ADD@" + at, publication.toString());

		final ThingMeta meta = new ThingMeta(DOC, "ann", LocalDateTime.MIN);
		// Metas compare by their thing only; creator and time differ here yet still equal.
		assertTrue(Meta.eq(meta, new ThingMeta(DOC, "bob", null)));
		assertEquals(Meta.hash(new ThingMeta(DOC, "bob", null)), Meta.hash(meta));
		assertFalse(Meta.eq(meta, new ThingMeta(Thing.of("doc", "2"), "ann", LocalDateTime.MIN)));
		assertEquals("Meta(thing=" + DOC + ",creator=ann,create-time=" + LocalDateTime.MIN + ")", Meta.str(meta));

		// The lambda alone is expected to supply the description.
		final Profile brave = () -> "brave";
		assertEquals("brave", brave.getDescription());
		final HasProfile hero = () -> new Profile() {
			@Override
			public String name() {
				return "hero";
			}

			@Override
			public String getDescription() {
				return "saves the day";
			}
		};
		// HasProfile is expected to pass name and description through from its profile.
		assertEquals("hero", hero.name());
		assertEquals("saves the day", hero.getDescription());
	}
}
