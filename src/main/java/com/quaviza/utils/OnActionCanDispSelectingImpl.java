/*
 * Contract between an activity and a list fragment for selection mode: the activity sets and
 * queries selection state, selects or clears all items, and forwards delete or select actions
 * through doAction.
 */
package com.quaviza.utils;

public interface OnActionCanDispSelectingImpl {
	/**
	 * 执行onActionSelecting后，如果需要改变列表选择状态，fragment需要调用的方法
	 * @param selecting:true=选择中，false=未选中
	 */
	void actionSelecting(boolean selecting);
	/**
	 * fragment需要重写这个方法，用于用于activity判断当前是否是选择状态，
	 * 假如activity中有checkbox按钮显示在tab中，activity调用dispSelecting();确定是否选中tab中的checkbox
	 */
	boolean dispSelecting();
	/**
	 * 当按钮在选择状态显示时，activity点击 选择、全部选择按钮时,fragment需要重写该方法，做删除、全选、反选动作
	 */
	void doAction(Object obj);

	/**
	 * activity调用此函数，让fragment选择所有项或者不选择所有项
	 */
	void selectAll(boolean isSelectAll);
	boolean isAllSelected();
}
