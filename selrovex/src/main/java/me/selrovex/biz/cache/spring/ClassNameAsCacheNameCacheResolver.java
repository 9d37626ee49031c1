/*
 * Spring cache resolver that puts the target object's class name in front of any cache names
 * configured on the operation. Each target class therefore gets a cache of its own, even when no
 * name is declared. Looking up the caches by these names is left to SimpleCacheResolver.
 */
package me.selrovex.biz.cache.spring;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.cache.CacheManager;
import org.springframework.cache.interceptor.CacheOperationInvocationContext;
import org.springframework.cache.interceptor.CacheResolver;
import org.springframework.cache.interceptor.SimpleCacheResolver;

public class ClassNameAsCacheNameCacheResolver extends SimpleCacheResolver implements CacheResolver {

	public ClassNameAsCacheNameCacheResolver(CacheManager cacheManager) {
		super(cacheManager);
	}

	@Override
	protected Collection<String> getCacheNames(final CacheOperationInvocationContext<?> context) {
		final Class<?> targetClass = context.getTarget().getClass();
		final String className;
		if (Proxy.isProxyClass(targetClass)) {
			// A JDK dynamic proxy has a generated class name, so the name of its first implemented
			// interface is used instead.
			className = targetClass.getInterfaces()[0].getName();
		} else {
			className = targetClass.getName();
		}
		final Collection<String> cacheNames = super.getCacheNames(context);
		// With no configured names, the class name alone becomes the single cache name.
		if (cacheNames == null || cacheNames.isEmpty()) {
			return List.of(className);
		}
		// The class name comes first and the configured names follow in order; for example, class
		// Foo with names [a, b] gives [Foo, a, b].
		return Stream.concat(Stream.of(className), cacheNames.stream()).collect(Collectors.toList());
	}
}
