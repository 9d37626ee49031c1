/*
 * Tag service on the named-resource operations, with resource name 标签.
 */
package me.selrovex.biz.tag;

import me.selrovex.biz.service.NamedResourceServices;

/**
 * 标签的服务.
 */
public interface TagServices extends NamedResourceServices<Tag, Tag> {

	@Override
	default String resourceName() {
		return "标签";
	}

}
