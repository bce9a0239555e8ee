package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;

import java.util.ArrayList;

public class SquareColorAdapter extends SquareBackgroundAdapter {
    public SquareColorAdapter(ArrayList<String> data, Context context) {
        super(data, context);
    }

    @Override
    protected void onBind(TextView item, int position) {
        final int color = Integer.parseInt((String) dataSet.get(position));
        item.setBackgroundColor(color);
        item.setOnClickListener(v -> SquareMainFragment.imageViewBlur.setImageDrawable(new ColorDrawable(color)));
    }
}
