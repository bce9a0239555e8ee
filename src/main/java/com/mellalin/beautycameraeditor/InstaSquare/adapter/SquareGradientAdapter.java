package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;

import com.mellalin.beautycameraeditor.bean.DataModel;

import java.util.ArrayList;

/**
 * The gradients row: a tap shows that image behind the photo, as in SquareBackgroundAdapter.
 */
public class SquareGradientAdapter extends SquareBackgroundAdapter {
    public SquareGradientAdapter(ArrayList<DataModel> data, Context context) {
        super(data, context);
    }
}
