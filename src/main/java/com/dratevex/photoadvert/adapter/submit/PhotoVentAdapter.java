/*
 * Shows a list of bitmaps as the cells of a grid whose sizes and spacing are scaled from
 * ImageInfoBean into the view width and height given to the constructor. onCreateViewHolder
 * inflates item_photo into a PhotoViewHolder. onBindViewHolder computes each cell's width, height
 * and margins from the photo's pixel size, the print width and height, the spacing and the layout
 * row and column counts, then sets the bitmap. Layout type 2 swaps the axis each size is scaled
 * against; every other type scales width by width and height by height.
 */
package com.dratevex.photoadvert.adapter.submit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenretra.R;
import com.dratevex.photoadvert.bean.ImageInfoBean;

import java.util.List;

public class PhotoVentAdapter extends RecyclerView.Adapter{
    public Context context;
    public List<Bitmap> bitmaps;
    public int viewWidth;
    public int viewHeight;
    public ImageInfoBean imageInfo;

    public void setOnClick(OnPhotoClickListener onPhotoClickListener){
    }

    public interface  OnPhotoClickListener{

    }

    public PhotoVentAdapter(Context context, List<Bitmap> bitmaps, ImageInfoBean imageInfo, int viewWidth, int viewHeight){
        super();
        this.context = context;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.bitmaps = bitmaps;
        this.imageInfo = imageInfo;
    }

    @NonNull
    public PhotoViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent,false);
        PhotoViewHolder viewHolder = new PhotoViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        // The cast requires the image view to be the root of item_photo, since only a direct child
        // of the RecyclerView carries RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.imageView.getLayoutParams();
        if (imageInfo.getLayouttype() == 2){
            // Multiplying before dividing keeps integer precision: viewHeight 1000, heightp 600
            // and printheight 1800 give a width of 333. printheight and printwidth must be
            // non-zero.
            layoutParams.width = viewHeight * imageInfo.getHeightp() / imageInfo.getPrintheight();
            layoutParams.height = viewWidth * imageInfo.getWidep() / imageInfo.getPrintwidth();

            int marginV = viewHeight * imageInfo.getLayoutspacing() / imageInfo.getPrintheight();
            // Cells outside the last row get a bottom margin, and cells after the first column
            // also get half the spacing on the left. With layoutcol 3 and layoutrow 2, position 4
            // is row 1, column 1, so it gets marginV/2 on the left and no bottom margin. layoutcol
            // must be non-zero.
            if (position / imageInfo.getLayoutcol() < imageInfo.getLayoutrow() - 1){
                if (position % imageInfo.getLayoutcol() == 0){
                    layoutParams.setMargins(0,0,0,marginV);
                }else {
                    layoutParams.setMargins(marginV/2,0,0,marginV);
                }
            }else {
                if (position % imageInfo.getLayoutcol() == 0){
                    layoutParams.setMargins(0,0,0,0);
                }else {
                    layoutParams.setMargins(marginV/2,0,0,0);
                }
            }

        }else {
            layoutParams.height = viewHeight * imageInfo.getHeightp() / imageInfo.getPrintheight();
            layoutParams.width = viewWidth * imageInfo.getWidep() / imageInfo.getPrintwidth();

            int marginV = viewHeight * imageInfo.getLayoutspacing() / imageInfo.getPrintheight();
            // Both column branches set the same margins, so only the row matters here: every cell
            // gets marginV on the left, and every row except the last also gets it at the bottom.
            if (position / imageInfo.getLayoutcol() < imageInfo.getLayoutrow() - 1){
                if (position % imageInfo.getLayoutcol() == 0){
                    layoutParams.setMargins(marginV,0, 0,marginV);
                }else {
                    layoutParams.setMargins(marginV,0, 0,marginV);
                }
            }else {
                if (position % imageInfo.getLayoutcol() == 0){
                    layoutParams.setMargins(marginV,0, 0,0);
                }else {
                    layoutParams.setMargins(marginV,0, 0,0);
                }
            }
        }
        // Setting the params back is what makes the view lay out again with the new size and
        // margins.
        holder.imageView.setLayoutParams(layoutParams);
        holder.imageView.setImageBitmap(bitmaps.get(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);

        }


    }

}
