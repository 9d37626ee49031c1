/*
 * One accessor giving its implementer's version information.
 */
package me.selrovex.biz.state;

/**
 * 有版本的
 */
public interface Versioned {

    VersionInfo versionInfo();
}
