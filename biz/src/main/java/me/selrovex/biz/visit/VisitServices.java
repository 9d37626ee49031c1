/*
 * Entity service for visit records with Long ids, named 访问.
 */
package me.selrovex.biz.visit;

import me.selrovex.biz.service.EntityServices;

public interface VisitServices extends EntityServices<Long, Visit, VisitVo> {

	@Override
	default String resourceName() {
		return "访问";
	}

}
