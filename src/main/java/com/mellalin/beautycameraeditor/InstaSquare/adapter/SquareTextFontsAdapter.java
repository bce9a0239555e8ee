package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;
import com.mellalin.beautycameraeditor.bean.DataModel;

import java.util.ArrayList;

public class SquareTextFontsAdapter extends SquareBackgroundAdapter {
    public SquareTextFontsAdapter(ArrayList<DataModel> data, Context context) {
        super(data, context);
    }

    @Override
    protected void onBind(TextView item, int position) {
        final Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), ((DataModel) dataSet.get(position)).getDirName());
        item.setTypeface(typeface);
        item.setText("Abc");
        item.setOnClickListener(v -> SquareMainFragment.textView.setTypeface(typeface));
    }
}
