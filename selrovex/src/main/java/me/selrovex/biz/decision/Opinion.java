package me.selrovex.biz.decision;

/**
 * The choices a voter can give on a decision.
 */
public enum Opinion {
	/**
	 * 同意(赞成)
	 */
	AGREED,
	/**
	 * 反对
	 */
	OPPOSED,
	/**
	 * 弃权
	 */
	ABSTAINED,
	/**
	 * 表决人不懂,跟随大多数人
	 */
	FOLLOWED
}
