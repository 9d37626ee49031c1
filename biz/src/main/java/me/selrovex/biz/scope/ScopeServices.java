/*
 * Scope service on the named-resource operations, named 范围; roots are scopes that report no bigger
 * scope.
 */
package me.selrovex.biz.scope;

import java.util.stream.Stream;

import me.selrovex.biz.service.NamedResourceServices;

/**
 * 范围的服务.
 */
public interface ScopeServices extends NamedResourceServices<Scope, Scope> {

	@Override
	default String resourceName() {
		return "范围";
	}

	/**
	 * 找出范围树的所有根节点(作用域树形成一棵或多棵树,若只有一棵,则此树的根节点是总体,但也允许存在多棵树)
	 */
	default Stream<Scope> roots() {
		return streaming().filter(this::isRoot);
	}

	default boolean isRoot(final Scope scope) {
		// findAny stops at the first bigger scope, so a root has none.
		return scope.biggerScopes().findAny().isEmpty();
	}

}
