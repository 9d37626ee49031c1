/*
 * Starts a Spring context with caching enabled and ClassNameAsCacheNameCacheResolver as the
 * resolver, then checks which caches a cached call reads and writes. A call with no cache names is
 * stored in the cache named after the bean's class. When names are configured, the class-name
 * cache is read before them. For a JDK proxy bean, the cache is named after its interface.
 */
package me.selrovex.biz.cache.spring;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.concurrent.ConcurrentMapCacheManager;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

class ClassNameAsCacheNameCacheResolverTest {

	public static class Counter {
		/**
		 * Counts real invocations, so a cache hit leaves the count unchanged.
		 */
		final AtomicInteger calls = new AtomicInteger();

		/**
		 * No cacheNames is given here, so the resolver alone decides the cache.
		 */
		@Cacheable(cacheResolver = "resolver")
		public int plain(final String key) {
			return calls.incrementAndGet();
		}

		/**
		 * The configured name "extra" is resolved together with the class-name cache.
		 */
		@Cacheable(cacheNames = "extra", cacheResolver = "resolver")
		public int named(final String key) {
			return calls.incrementAndGet();
		}
	}

	public interface Greeter {
		@Cacheable(cacheResolver = "resolver")
		String greet(String name);
	}

	@Configuration
	@EnableCaching
	static class Config {
		@Bean
		CacheManager cacheManager() {
			// Without preset names, the manager creates a cache on demand for any name the
			// resolver asks for.
			return new ConcurrentMapCacheManager();
		}

		@Bean
		ClassNameAsCacheNameCacheResolver resolver(final CacheManager cacheManager) {
			return new ClassNameAsCacheNameCacheResolver(cacheManager);
		}

		@Bean
		Counter counter() {
			return new Counter();
		}

		@Bean
		Greeter greeter() {
			// The handler answers without a target class, so only the Greeter interface can name
			// the cache.
			return (Greeter) Proxy.newProxyInstance(Greeter.class.getClassLoader(), new Class<?>[]{Greeter.class}, (proxy, method, args) -> "hi " + args[0]);
		}
	}

	@Test
	void theTargetClassNameIsTheCacheFirstThenTheConfiguredNames() {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Config.class)) {
			final Counter counter = context.getBean(Counter.class);
			final CacheManager caches = context.getBean(CacheManager.class);
			assertEquals(1, counter.plain("a"));
			// The second call is a hit, so calls stays at 1.
			assertEquals(1, counter.plain("a"));
			assertEquals(1, caches.getCache(Counter.class.getName()).get("a").get());

			// Both caches are seeded with different values for "b", so the returned value shows
			// which cache was read.
			caches.getCache("extra").put("b", 20);
			caches.getCache(Counter.class.getName()).put("b", 10);
			assertEquals(10, counter.named("b"), "the class-name cache is read first");
			// "c" is in neither cache, so the method runs and the counter reaches 2.
			assertEquals(2, counter.named("c"));
			assertEquals(2, caches.getCache("extra").get("c").get());

			assertEquals("hi ann", context.getBean(Greeter.class).greet("ann"));
			assertEquals("hi ann", caches.getCache(Greeter.class.getName()).get("ann").get(), "a JDK proxy is named by its first interface");
		}
	}
}
