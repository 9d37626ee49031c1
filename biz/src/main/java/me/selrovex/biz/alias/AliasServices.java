package me.selrovex.biz.alias;

import java.util.stream.Stream;

import me.selrovex.u8d35u9633DearSun.Thing;

/**
 * 别名的服务<br>
 * 别名的概念是:若N个事物实际上是同一事物的不同表现形式,可为其设置别名.别名关系的特点是:无向、不可空,<br>
 * 即:A作为B的别名,那么B也可以作为A的别名,并且 AliasGroup中至少包含一个事物;<br>
 * <p>
 * 与 tag有所不同的是, tag有方向性,例如男人可以有"男性"tag,但"男性"这个tag却很明显不应该有一个"男人"的tag.<br>
 * 例如,"电脑"和"计算机"可以互为别名,它们是表达同一个意思的词语.<br>
 */
public interface AliasServices {

	/**
	 * 列出某个事物的所有别名
	 */
	AliasGroup aliasGroupOf(Thing thing);

	/**
	 * 将参数中的事物设为同一个别名组
	 */
	AliasGroup makeAlias(Stream<Thing> things);

	default AliasGroup makeAlias(final Thing... things) {
		// The varargs form only wraps the array in a stream, so an empty call passes an empty
		// stream and whatever rules hold for that live in the stream overload.
		return makeAlias(Stream.of(things));
	}

	/**
	 * @param thing1 事物1
	 * @param thing2 事物2
	 * @return thing2是否是thing1的{@link AliasGroup}中的一员
	 */
	default boolean isAlias(final Thing thing1, final Thing thing2) {
		// Because alias groups are undirected, swapping the arguments should give the same answer,
		// but only thing1's group is looked up here.
		return aliasGroupOf(thing1).contains(thing2);
	}

}
