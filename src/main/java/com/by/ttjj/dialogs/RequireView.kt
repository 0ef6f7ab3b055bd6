package com.by.ttjj.dialogs

import android.support.v4.app.Fragment
import android.view.View

/** The fragment's view, which must exist (Fragment.requireView() of later fragment libraries). */
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
