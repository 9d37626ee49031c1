/*
 * Sink for announcing finished notices, with a no-op instance and a helper that tolerates null.
 */
package me.selrovex.biz.event;

/**
 * 发布结果消息的地方
 *
 */
@FunctionalInterface
public interface Bulletin {

	void announce(Notice<?, ?> notice);

	Bulletin DO_NOTHING = event -> {
	};

	static void publishIfCan(final Notice<?, ?> notice, final Bulletin bulletin) {
		// A null bulletin drops the notice without error.
		if (bulletin != null) {
			bulletin.announce(notice);
		}
	}
}
