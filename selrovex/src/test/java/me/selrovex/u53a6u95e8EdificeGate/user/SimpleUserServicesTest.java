/*
 * Builds SimpleUserServices with an adviser hook and a notice publisher, both writing to one event
 * log. Checks which plans and notices each operation publishes, that stored users are snapshots,
 * and the lookup and drop variants. The advice function can be swapped mid-test, and whatever
 * value it returns replaces the result the service would otherwise produce.
 */
package me.selrovex.u53a6u95e8EdificeGate.user;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import me.selrovex.biz.Op;
import me.selrovex.biz.event.Advised;
import me.selrovex.biz.event.Notice;
import me.selrovex.biz.event.Plan;
import me.selrovex.u8d35u9633DearSun.exception.NoSuchThingException;
import me.selrovex.u8d35u9633DearSun.exception.NullValException;

class SimpleUserServicesTest {

	/**
	 * Holds plans, added by advise, and notices, added by the publisher, in the order they happen.
	 */
	final List<Object> events = new ArrayList<>();
	/** What the adviser gives for a plan; null, no advice. */
	Function<Plan<?, ?>, Object> advice = plan -> null;
	/**
	 * this::advise is the adviser hook that sees each plan; events::add receives each notice.
	 */
	final SimpleUserServices users = new SimpleUserServices(this::advise, events::add);

	@SuppressWarnings({"unchecked", "rawtypes"})
	void advise(final Plan<?, ?> plan) {
		// The plan is logged before any advice is attached.
		events.add(plan);
		final Object val = advice.apply(plan);
		// A null value means no advice, so the service keeps its own result.
		if (val != null) {
			((Plan) plan).receive(new Advised<>("adviser", (Plan) plan, val));
		}
	}

	static UserDto user(final String id, final String name) {
		final UserDto user = new UserDto();
		user.id = id;
		user.name = name;
		return user;
	}

	String names() {
		return users.streaming().map(User::name).collect(Collectors.joining(","));
	}

	/** The plans and notices published since the last call, in order. */
	List<String> published() {
		// Labels each event by kind and op, then clears the log so the next call sees only newer
		// events.
		final List<String> kinds = events.stream()
				.map(e -> e instanceof Plan<?, ?> p ? "plan " + p.getOp() : "notice " + ((Notice<?, ?>) e).getOp()).toList();
		events.clear();
		return kinds;
	}

	@Test
	void registersFindsAndUnregistersWithNotices() {
		final UserDto alice = user("1", "alice");
		final User registered = users.register(alice);
		assertEquals(alice, registered);
		assertNotSame(alice, registered, "the stored user is a snapshot");
		// Index 1 is the notice, because the ADD plan was logged at index 0.
		final Notice<?, ?> notice = (Notice<?, ?>) events.get(1);
		assertInstanceOf(UserRegisteredNotice.class, notice);
		assertSame(registered, notice.getResult());
		assertSame(users, notice.owner());
		assertEquals(List.of("plan ADD", "notice ADD"), published());

		users.register(user("2", "bob"));
		assertEquals("bob", users.getByName("bob").name());
		events.clear();
		users.unregister("1");
		assertInstanceOf(UserUnregisteredNotice.class, events.get(events.size() - 1));
		// The unregister notice's result is the list of dropped users.
		assertEquals(List.of(alice), ((Notice<?, ?>) events.get(events.size() - 1)).getResult());
		// Unregister publishes a GET round to stream users, another to find the one with id "1",
		// then a CLEAR round to drop it.
		assertEquals(List.of("plan GET", "notice GET", "plan GET", "notice GET", "plan CLEAR", "notice CLEAR"), published(),
				"unregister streams, finds, then drops");
		assertEquals("bob", names());
		assertNull(users.findByName("alice"));
		assertThrows(NoSuchThingException.class, () -> users.getByName("alice"));
		assertThrows(NullValException.class, () -> users.register(null));
	}

	@Test
	void userSnapshotTextAndEquality() {
		final UserDto alice = user("1", "alice");
		final User snapshot = alice.snapshot();
		alice.renameTo("ann").note("admin");
		assertEquals("alice", snapshot.name());
		// Still equal after rename and note change, so equality ignores name and note. The user
		// with id "2" differs.
		assertEquals(alice, snapshot);
		assertEquals(alice.hashCode(), snapshot.hashCode());
		assertNotEquals(alice, user("2", "ann"));
		// The text shows the id, the quoted current name and the note in parentheses.
		assertEquals("用户#1'ann'(admin)", alice.toString());
	}

	@Test
	void anExistingIdTakesTheUpdatePath() {
		final User stored = users.register(user("1", "alice"));
		events.clear();
		// Registering an id already stored takes the UPDATE path and returns the stored object,
		// not the one passed in.
		assertSame(stored, users.register(user("1", "other")), "User.accept keeps the stored one");
		// The UPDATE plan's new value is the user passed in, named "other".
		assertEquals("other", ((User) ((Plan<?, ?>) events.get(0)).getNewVal()).name());
		assertEquals(List.of("plan UPDATE", "notice UPDATE"), published());
		assertEquals(1, users.count());
	}

	@Test
	void streamsCountsFiltersAndDropsByPositionIdPredicateAndName() {
		// Each user's id equals its name, so ids and names can be used interchangeably below.
		Stream.of("a", "b", "c", "d").forEach(name -> users.register(user(name, name)));
		events.clear();
		assertEquals(3, users.count(u -> !u.name().equals("a")));
		assertEquals(List.of("plan GET", "notice GET"), published());
		// Positions start at 1: position 2 is "b", position 5 is past the end, and 0 is rejected.
		assertEquals("b", users.findAt(2).name());
		assertNull(users.findAt(5));
		assertThrows(NoSuchThingException.class, () -> users.getAt(5));
		assertThrows(IllegalArgumentException.class, () -> users.findAt(0));
		assertEquals("c", users.find("c").name());
		assertNull(users.find("x"));

		assertEquals("b", users.dropAt(2).name());
		assertNull(users.dropAt(9));
		assertEquals("a", users.dropById("a").name());
		assertEquals(List.of("c"), users.drop(u -> u.name().equals("c")).map(User::name).toList());
		assertEquals("d", users.dropByName("d").name());
		// Dropping an absent name returns null and does not throw.
		assertNull(users.dropByName("d"));
		assertEquals(0, users.count());
	}

	@Test
	void theLastAdviceReplacesWhatIsCreatedStreamedFoundOrDropped() {
		final UserDto bob = user("2", "bob");
		advice = plan -> plan.getOp() == Op.ADD ? bob : null;
		// The ADD advice replaces the created user, so bob is stored instead of alice.
		assertEquals(bob, users.register(user("1", "alice")));
		assertEquals("bob", names());

		advice = plan -> plan.getOp() == Op.GET && plan.getTarget().getVal() instanceof Stream ? Stream.of(bob, bob) : null;
		// Advising the streaming plan with two bobs makes count 2, although one user is stored.
		assertEquals(2, users.count());
		advice = plan -> plan.getOp() == Op.GET && !(plan.getTarget().getVal() instanceof Stream) ? bob : null;
		// The non-stream GET advice replaces the find result even for a missing name.
		assertSame(bob, users.find("nobody"));

		advice = plan -> plan.getOp() == Op.CLEAR ? List.of() : null;
		// The CLEAR advice of an empty list drops nothing: the result is null, the notice holds an
		// empty list, and bob stays.
		assertNull(users.dropByName("bob"));
		assertEquals(List.of(), ((Notice<?, ?>) events.get(events.size() - 1)).getResult());
		assertEquals("bob", names());
	}
}
