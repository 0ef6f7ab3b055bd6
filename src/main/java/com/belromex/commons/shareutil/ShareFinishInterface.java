/*
 * Callback invoked once a share action has finished; takes and returns nothing.
 */
package com.belromex.commons.shareutil;

public interface ShareFinishInterface {
	/**
	 * 分享完成执行的内容
	 *
	 */
	public void onShareFinished();
}
