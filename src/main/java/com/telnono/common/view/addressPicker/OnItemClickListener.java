package com.telnono.common.view.addressPicker;

/**
 * It has one abstract method, so a lambda can implement it.
 */
public interface OnItemClickListener {

	/**
	 * 点击事件回调
	 *
	 * @param position  选中的编码
	 * @param text      选中的文本
	 */
	void onItemClick(int position, String text);
}
