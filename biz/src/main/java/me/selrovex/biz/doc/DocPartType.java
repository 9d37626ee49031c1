package me.selrovex.biz.doc;

import me.selrovex.u8d35u9633DearSun.Named;
import me.selrovex.relation.Child;

/**
 * 文档部分的类型。<br>
 * 一般而言，一篇文档的每一个部分都有一定的结构，不会只是一些随意的东西。每一个部分承担一定的功能，并需要和其它部分之间有一定的顺序或者逻辑。<br>
 * 在一篇多次撰写的文档中，这类断片上也应该保持一定的一致性。
 *
 */
public interface DocPartType extends Named, Child<DocPartType> {
}
