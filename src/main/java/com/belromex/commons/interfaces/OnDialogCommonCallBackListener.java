/*
 * Reports a dialog's left, right, show and close events, each with a message string.
 */
package com.belromex.commons.interfaces;

/**
 * 回调
 */
public interface OnDialogCommonCallBackListener {
	public void onLeft(String msg);

	public void onRight(String msg);

	public void onShow(String msg);

	public void onClose(String msg);
}
