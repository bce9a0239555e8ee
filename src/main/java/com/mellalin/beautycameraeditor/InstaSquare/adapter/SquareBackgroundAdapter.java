package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;
import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.bean.DataModel;

import java.util.ArrayList;

/**
 * Tiles, one per entry. Here the entries are asset images, and a tap shows the image as the square's
 * background, behind the photo. The other adapters bind their own tiles.
 */
public class SquareBackgroundAdapter extends RecyclerView.Adapter<SquareBackgroundAdapter.MyViewHolder> {
    protected final ArrayList<?> dataSet;
    protected final Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SquareBackgroundAdapter(ArrayList<?> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.square_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        onBind((TextView) holder.itemView, position);
    }

    protected void onBind(TextView item, int position) {
        final Bitmap image = CommonUtilities.getBitmapFromAsset(((DataModel) dataSet.get(position)).getDirName(), mContext);
        item.setBackground(new BitmapDrawable(mContext.getResources(), image));
        item.setOnClickListener(v -> onPick(image));
    }

    protected void onPick(Bitmap image) {
        SquareMainFragment.imageViewBlur.setImageBitmap(image);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
