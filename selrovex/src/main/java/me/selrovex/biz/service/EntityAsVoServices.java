/*
 * Entity services in which the entity type is also the value object type.
 */
package me.selrovex.biz.service;

import me.selrovex.biz.Entity;

public interface EntityAsVoServices<_Id, _Entity extends Entity<_Id, _Entity>> extends EntityServices<_Id, _Entity, _Entity> {

}
