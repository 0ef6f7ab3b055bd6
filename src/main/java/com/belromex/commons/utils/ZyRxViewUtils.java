/*
 * Wraps RxView click events so the callback runs at most once every two seconds, and the clicks in
 * between are dropped.
 */
package com.belromex.commons.utils;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * <p>RX 工具类</p>
 */

public class ZyRxViewUtils {


	/**
	 * <p>防重复点击：2 秒内只响应第一次点击</p>
	 */
	public static void click(View view, final OnClickCallBack callBack){

		// throttleFirst passes the first click on, then ignores clicks until two seconds have
		// passed.
		RxView.clicks(view)
				.throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				callBack.onCall();
			}
		});
	}


	public interface OnClickCallBack{
		void onCall();
	}
}
