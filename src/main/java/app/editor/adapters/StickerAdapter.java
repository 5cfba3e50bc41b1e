/*
 * Builds each grid cell in code as an ImageView of fixed height and binds it to the drawable
 * resource id at its position. The click listener is attached once per holder. It reads the
 * holder's current adapter position at tap time, so a recycled cell reports the position it now
 * shows.
 */
package app.editor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.adapter.callback.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * Grid cells of one sticker category; a tap reports the cell's position.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    public final Context context;
    /**
     * Drawable resource ids, handed one per cell to setImageResource in onBindViewHolder.
     */
    public final ArrayList<Integer> stickers;
    public final RecyclerItemClickListener listener;

    public StickerAdapter(Context context, ArrayList<Integer> stickers, RecyclerItemClickListener listener) {
        this.context = context;
        this.stickers = stickers;
        this.listener = listener;
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // 96 dp in pixels, e.g. 288 px at density 3.
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        final StickerHolder holder = new StickerHolder(imageView);
        // The position is read inside the lambda rather than captured here, because the same
        // holder is later rebound to other positions as the grid scrolls.
        imageView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(stickers.get(position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public static class StickerHolder extends RecyclerView.ViewHolder {
        public StickerHolder(View itemView) {
            super(itemView);
        }
    }
}
