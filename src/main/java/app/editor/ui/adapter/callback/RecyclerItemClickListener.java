/*
 * Callback that receives the tapped cell's view and its adapter position.
 */
package app.editor.ui.adapter.callback;

import android.view.View;

/**
 * Told which cell of a grid was tapped.
 */
public interface RecyclerItemClickListener {
    void onItemClick(View v, int position);
}
