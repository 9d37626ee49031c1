/*
 * Observer that selects notices with isInterestedIn and reacts to them through doAfter once they
 * have happened.
 */
package me.selrovex.biz.event;

public interface NoticeWatcher<_Owner, _ValType> {

	/**
	 * 是否关心发生在 notice 的行为
	 */
	boolean isInterestedIn(Notice<?, ?> notice);

	/**
	 * 当该通知发生后(即已发生),注册的观察者【watcher】将会被执行
	 * (可做会影响外界的事,如更新或新增新的事件日程)
	 */
	void doAfter(Notice<_Owner, _ValType> notice);
}
