/*
 * Receives left, right and delete button clicks from a dialog, each with the clicked view.
 */
package com.belromex.commons.interfaces;

import android.view.View;

public interface DialogClickListener {
	public void onLeftClick(View v);

	public void onRightClick(View v);
	
	public void onDeleteClick(View v);
}
