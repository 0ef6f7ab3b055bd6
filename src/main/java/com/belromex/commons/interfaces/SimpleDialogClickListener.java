/*
 * Base for DialogClickListener where left and delete clicks do nothing, so subclasses only
 * implement the right click.
 */
package com.belromex.commons.interfaces;

import android.view.View;

public abstract class SimpleDialogClickListener implements DialogClickListener {

	@Override
	public void onLeftClick(View v) {

	}

	@Override
	public void onDeleteClick(View v) {
		
	}

	@Override
	public abstract void onRightClick(View v);

}
