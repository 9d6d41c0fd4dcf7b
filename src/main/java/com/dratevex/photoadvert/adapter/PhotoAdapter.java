/*
 * Inflates item_photo cells into holders that expose a single ImageView, taking the inflater's
 * context from the parent view, so the adapter keeps no context of its own.
 */
package com.dratevex.photoadvert.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenretra.R;

public class PhotoAdapter extends RecyclerView.Adapter {

    @NonNull
    public PhotoViewHolder createHolder(@NonNull ViewGroup parent) {
        // The inflated cell gets its layout params from parent because attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    public void setOnClick(OnItemClickListener listener) {
    }

    @Override
    public int getItemCount() {
        throw new NullPointerException();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ((PhotoViewHolder) holder).image.getLayoutParams();
        throw new NullPointerException();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public interface OnItemClickListener {

    }

    /**
     * Holds only the view with id image, looked up once per inflated cell.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
