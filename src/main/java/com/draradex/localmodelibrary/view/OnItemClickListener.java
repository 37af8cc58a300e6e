/*
 * Callback for a tapped row, given the row view and its adapter position.
 */
package com.draradex.localmodelibrary.view;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View itemView, int position);
}
