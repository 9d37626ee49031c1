/*
 * Adviser that filters plans with isInterestedIn and can return an Advice on a plan before it
 * runs.
 */
package me.selrovex.biz.event;

public interface PlanAdviser<_TargetOwner, _TargetValType> {

	boolean isInterestedIn(Plan<?, ?> plan);

	/**
	 * 若对该【新日程计划】有意见，则予以提出
	 */
	Advice<_TargetOwner, _TargetValType> adviseBefore(Plan<_TargetOwner, _TargetValType> plan);
}
