/*
 * Handles a tap on a My_Creation list item by recording the item's position and opening that
 * activity's preview dialog.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zalvalor.menbearedphoto.activity.My_Creation;

public class MyCreationItemClickListener implements AdapterView.OnItemClickListener {
    public final My_Creation creation;

    public MyCreationItemClickListener(My_Creation creation) {
        this.creation = creation;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        creation.adapter.getItemId(position);
        // The static field is set before showPreviewDialog runs, so the tapped position is already
        // stored.
        My_Creation.selectedPosition = position;
        creation.showPreviewDialog();
    }
}
