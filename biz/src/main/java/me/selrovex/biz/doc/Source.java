/*
 * Describes where a text comes from by name, version info and place. Sources are ordered by those
 * same three keys through one shared comparator that compareTo uses.
 */
package me.selrovex.biz.doc;

import java.util.Comparator;
import java.util.Objects;

import me.selrovex.biz.state.Versioned;
import me.selrovex.u8d35u9633DearSun.Named;
import me.selrovex.program.lang.java.StrKit;

/**
 * 出处，即某一段文本的“来历”
 */
public interface Source extends Named, Comparable<Source>, Versioned {
	/**
	 * Only the name tolerates null, and such names sort last; when names tie, a null version info
	 * or place makes compare throw NullPointerException.
	 */
	Comparator<Source> COMPARATOR = Comparator
			.<Source, String>comparing(Named::name, Comparator.nullsLast(Comparator.naturalOrder()))
			.thenComparing(Versioned::versionInfo)
			.thenComparing(Source::place);

	/**
	 * 出自文献的位置
	 *
	 * @return 出自文献的位置
	 */
	String place();

	@Override
	default int compareTo(final Source o) {
		return COMPARATOR.compare(this, o);
	}

	static String toString(final Source source) {
		// Formats as 《name（version）》place.
		return StrKit.format("《{0}（{1}）》{2}", source.name(), source.versionInfo(), source.place());
	}

	static int hash(final Source source) {
		return Objects.hash(source.name(), source.versionInfo(), source.place());
	}

	static boolean equals(final Source source, final Object other) {
		if (source == other) {
			return true;
		}
		if (other instanceof final Source o) {
			return Objects.equals(source.name(),o.name())
					&&
					Objects.equals(source.versionInfo(), o.versionInfo())
					&&
					Objects.equals(source.place(), o.place());
		}
		return false;
	}
}
