/*
 * Routes each click to the fragment's ActionBarListener by matching the clicked view against its
 * left, right and search views; any other view is ignored.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

final class ActionBarClickListener implements OnClickListener {
	
	
	final ActionBarFragment fragment;
	ActionBarClickListener(ActionBarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		
		if(view == fragment.leftView){
			fragment.listener.onLeftClick();
		}
		
		if(view == fragment.rightView){
			fragment.listener.onRightClick();
		}
		
		if(view == fragment.searchView){
			fragment.listener.onSearchClick();
		}
		
	}

}
