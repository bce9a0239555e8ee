package com.mellalin.beautycameraeditor.PosterPhotoFrame.fragments;

import android.graphics.Bitmap;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareFiltersFragment;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * The poster's filter screen: the merged poster (CommonUtilities.BlurBitmap) with one tone curve
 * filter per entry of MagicEffectMainFragment.acvFiles, saved like the square filters.
 */
public class MagicEffectFilterFragment extends SquareFiltersFragment {
    @Override
    protected Bitmap getPicture() {
        return CommonUtilities.BlurBitmap;
    }

    @Override
    protected String[] getFilterNames() {
        String[] names = new String[MagicEffectMainFragment.acvFiles.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = "Effect " + (i + 1);
        }
        return names;
    }

    @Override
    protected GPUImageFilter getFilter(int index) {
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        filter.setFromCurveFileInputStream(getResources().openRawResource(MagicEffectMainFragment.acvFiles[index]));
        return filter;
    }
}
