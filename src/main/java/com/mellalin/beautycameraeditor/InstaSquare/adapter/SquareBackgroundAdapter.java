package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;
import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.bean.DataModel;

import java.util.ArrayList;

/**
 * A row of asset images. A tap shows the image as the square's background, behind the photo.
 */
public class SquareBackgroundAdapter extends RecyclerView.Adapter<SquareBackgroundAdapter.MyViewHolder> {
    private final ArrayList<DataModel> dataSet;
    private final Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgItem = (ImageView) itemView;
        }
    }

    public SquareBackgroundAdapter(ArrayList<DataModel> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.square_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Bitmap image = CommonUtilities.getBitmapFromAsset(dataSet.get(position).getDirName(), mContext);
        holder.imgItem.setImageBitmap(image);
        holder.imgItem.setOnClickListener(v -> onPick(image));
    }

    protected void onPick(Bitmap image) {
        SquareMainFragment.imageViewBlur.setImageBitmap(image);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
