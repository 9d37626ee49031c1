package me.selrovex.biz.state;

/**
 * 版本信息, ordered from older to newer.
 */
public interface VersionInfo extends Comparable<VersionInfo> {
}
