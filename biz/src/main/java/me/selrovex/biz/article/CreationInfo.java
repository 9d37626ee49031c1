/*
 * Supplies the authors of a work as a stream of named entities.
 */
package me.selrovex.biz.article;

import java.util.stream.Stream;

import me.selrovex.u8d35u9633DearSun.Named;

/**
 * 创作者信息
 */
public interface CreationInfo {

    Stream<Named> authors();
}
