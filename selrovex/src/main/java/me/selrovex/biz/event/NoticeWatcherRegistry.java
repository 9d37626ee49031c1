/*
 * Place where notice watchers are registered and removed.
 */
package me.selrovex.biz.event;

public interface NoticeWatcherRegistry {

	void reg(NoticeWatcher<?, ?> watcher);

	void remove(NoticeWatcher<?, ?> watcher);
}
