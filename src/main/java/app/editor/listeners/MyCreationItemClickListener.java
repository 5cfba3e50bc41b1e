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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        creation.adapter.getItemId(i);
        // Set before showPreviewDialog runs, so that call already sees the tapped position in the
        // static field.
        My_Creation.selectedPosition = i;
        creation.showPreviewDialog();
    }
}
