/*
 * Switches a placeholder area inside a given view between loading, no-data and hidden states. The
 * container, the no-data layout and the progress bar are looked up by id on each call. The change
 * is posted to a Handler on the main looper, so callers on any thread can use it. Because of that,
 * the visibility update happens after the call returns, not during it.
 */
package com.by.ttjj.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.by.ttjj.R
import com.belromex.commons.beans.enums.ProgressStatus

class EmptyViewUtil {
    companion object {
        fun showProgress(contentView: View?, progressStatus: ProgressStatus) {
            if (contentView != null) {
                // post only queues the block. When contentView is null nothing is queued, and the
                // else branch just logs.
                Handler(Looper.getMainLooper()).post{
                    // 上方的包含布局
                    val rootId = contentView.findViewById<View>(R.id.fl_default_all).id
                    // 无数据布局
                    val contentId = contentView.findViewById<View>(R.id.ll_default_no_data).id
                    // 加载中控件
                    val loadingId = contentView.findViewById<View>(R.id.pb_default_loading).id
                    // Logs the view, the three resolved ids and the status name, so each switch
                    // can be traced.
                    Log.d("showProgress", "${contentView}, ${rootId}, ${contentId}, ${loadingId}, ${progressStatus.name}")
                    // Loading shows the container and the spinner and hides the no-data layout.
                    // NoData shows the container and the no-data layout and hides the spinner.
                    // Complete hides all three. Any other status leaves the visibilities as they
                    // were.
                    when(progressStatus) {
                        ProgressStatus.Loading  -> {
                            contentView.findViewById<View>(R.id.fl_default_all)?.apply {
                                visibility = View.VISIBLE
                            }
                            // 无数据布局
                            contentView.findViewById<View>(R.id.ll_default_no_data)?.apply {
                                visibility = View.GONE
                            }
                            // 加载中控件
                            contentView.findViewById<View>(R.id.pb_default_loading)?.apply {
                                visibility = View.VISIBLE
                            }
                        }
                        ProgressStatus.NoData -> {
                            contentView.findViewById<View>(R.id.fl_default_all)?.apply {
                                visibility = View.VISIBLE
                            }
                            // 无数据布局
                            contentView.findViewById<View>(R.id.ll_default_no_data)?.apply {
                                visibility = View.VISIBLE
                            }
                            // 加载中控件
                            contentView.findViewById<View>(R.id.pb_default_loading)?.apply {
                                visibility = View.GONE
                            }
                        }
                        // Complete hides the container as well as its children, so with GONE the
                        // placeholder area takes no layout space and the underlying content shows.
                        ProgressStatus.Complete -> {
                            contentView.findViewById<View>(R.id.fl_default_all)?.apply {
                                visibility = View.GONE
                            }
                            // 无数据布局
                            contentView.findViewById<View>(R.id.ll_default_no_data)?.apply {
                                visibility = View.GONE
                            }
                            // 加载中控件
                            contentView.findViewById<View>(R.id.pb_default_loading)?.apply {
                                visibility = View.GONE
                            }
                        }else -> {
                            // 其它，不写
                        }
                    }
                }
            } else {
                Log.d("showProgress", "contentView is null")
            }
        }
    }
}
