package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;
import com.mellalin.beautycameraeditor.bean.DataModel;

import java.util.ArrayList;

public class SquareStickerAdapter extends SquareBackgroundAdapter {
    public SquareStickerAdapter(ArrayList<DataModel> data, Context context) {
        super(data, context);
    }

    @Override
    protected void onPick(Bitmap image) {
        SquareMainFragment.AddSticker(image);
    }
}
