/*
 * User storage services named by the user resource name. Registering a user delegates to ensure,
 * and unregistering delegates to dropById.
 */
package me.selrovex.u53a6u95e8EdificeGate.user;

import me.selrovex.biz.service.EntityAsVoServices;
import me.selrovex.biz.service.NamedResourceServices;

public interface UserServices extends EntityAsVoServices<String, User>, NamedResourceServices<User, User> {

    @Override
    default String resourceName() {
        return User.RESOURCE_NAME;
    }

    default User register(final User user) {
        return ensure(user);
    }

    default void unregister(final String id) {
        dropById(id);
    }
}
