/*
 * Builds a layered poster effect from the photo bitmaps shared in CommonUtilities and a named
 * asset pack, then passes the result on to MagicEffectFilterFragment. On view creation,
 * FindControls binds the views into static fields and reads the pack's def.json into one
 * PosterizeBeans per mask. It then calls doMasking, which stacks a blurred backdrop under the
 * masked original, captures it after one second and starts finalGPUAssignAsyncTask. That task
 * handles one mask per run: it builds a GPUImage filter group from the bean, captures the filtered
 * image, clips it with the mask bitmap and stacks it in RL_MagicEffect. It then restarts itself
 * with the next counter until the list is done. The save button waits for a loaded interstitial,
 * then SaveImage copies RL_MagicEffect's drawing cache into CommonUtilities and replaces this
 * fragment. The static methods depend on FindControls having already set mContext, appPrefs, the
 * display size and the views.
 */
package com.mellalin.beautycameraeditor.PosterPhotoFrame.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mellalin.beautycameraeditor.MaskableFrameLayout.MaskableFrameLayout;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.CropimageActivity;
import com.mellalin.beautycameraeditor.PosterPhotoFrame.activities.DrawingView;
import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.Utils.AppPrefs;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.adapter.DatabaseAdapter;
import com.mellalin.beautycameraeditor.bean.PosterizeBeans;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself so the save and reset header buttons share one onClick
 * switch keyed by view id.
 */
public class MagicEffectMainFragment extends Fragment implements View.OnClickListener {
    /**
     * These views are held statically so that the static doMasking and the static nested GPU task
     * can reach them without a fragment instance. FindControls overwrites them each time a view is
     * created, so they point at the most recently inflated layout.
     */
    private static RelativeLayout FL_ImageFinal, RL_EditView, RL_GPU;
    private static ImageView imgCroppdImage, imgBackMain, imgBgMain;
    private static GPUImageView GPUImageViewCroppedImage;
    /**
     * The surface where the poster is composed. doMasking stacks the first composite here,
     * captures it and clears it. Each finalGPUAssignAsyncTask run then adds one masked layer, and
     * SaveImage reads its drawing cache as the finished image.
     */
    public static RelativeLayout RL_MagicEffect;
    /**
     * There is one shared dialog reference. showProgress replaces it on each call, so
     * dismissProgress closes only the most recently shown dialog.
     */
    public static ProgressDialog progress;
    /**
     * Set to the width of the default display in pixels. FindControls sets DisplayHeight equal to
     * it, so every layer, mask and blend overlay is scaled to a square of this side.
     */
    static int DisplayWidth;
    static int DisplayHeight;
    public static AppPrefs appPrefs;
    static ImageView imgframe;
    ImageView imgEdit;
    /**
     * Holds one bean per entry of the pack's Masks array, in file order. counter is the index of
     * the entry finalGPUAssignAsyncTask is working on, and it goes back to 0 after the last entry.
     */
    public static ArrayList<PosterizeBeans> arrayList;
    public static int counter;
    /**
     * These filter fields are static and are replaced on every GPU task run. filterGroup is
     * created fresh for each mask, so stages from one mask never carry into the next group.
     */
    public static GPUImageGaussianBlurFilter blurFilter;
    public static GPUImageFilterGroup filterGroup;
    public static GPUImageSepiaFilter sepiaFilter;
    public static GPUImageSketchFilter sketchFilter;
    public static GPUImagePixelationFilter pixelationFilter;
    public static GPUImagePosterizeFilter posterizeFilter;
    /**
     * A single animation slot shared by the four fly helpers. Each end callback clears its
     * listener through this field, so the helpers rely on only one animation running at a time.
     */
    private static Animation animation;
    static int[] acvFiles = {R.raw.ef1, R.raw.ef2, R.raw.ef3, R.raw.ef4, R.raw.ef5, R.raw.ef6, R.raw.ef7, R.raw.ef8, R.raw.ef9, R.raw.ef10, R.raw.ef1, R.raw.ef3, R.raw.ef4, R.raw.ef5, R.raw.ef6, R.raw.ef7, R.raw.ef8, R.raw.ef9, R.raw.ef10, R.raw.ef11};
    JSONObject jsonObject;
    DatabaseAdapter databaseAdapter;
    int Counter = 0;
    ArrayList<Integer> stack;
    LinearLayoutManager layoutManager;

    RecyclerView recycler_view;
    ImageView imgMain, imgReset;
    /**
     * The host activity, set at the start of FindControls. showProgress, the fly helpers,
     * doMasking, readFileAsBase64String and the GPU task all read it.
     */
    private static Activity mContext;
    LinearLayout toolbar_area;
    AdView adView;
    /**
     * Both interstitials are created in onCreateView before FindControls runs. onClick reads their
     * loaded state to decide when saving starts.
     */
    private com.google.android.gms.ads.InterstitialAd googleFullAd;
    private InterstitialAd fbFullAd;
    /**
     * Set in onCreateView before either ad loader runs, because both build their ads from it.
     */
    private Context context;

    /**
     * Starts loading the Google interstitial with the unit id from string resources. Loading is
     * asynchronous, so isLoaded in onClick stays false until the request completes.
     */
    private void loadGoogleFull() {
        googleFullAd = new com.google.android.gms.ads.InterstitialAd(context);
        googleFullAd.setAdUnitId(context.getString(R.string.google_interstitial_ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        googleFullAd.loadAd(adRequest);

    }

    /**
     * Reads the whole def.json of the current pack as text. The pack folder is the trimmed pip
     * name from AppPrefs; for example, a stored name " pack1 " opens "pack1/def.json". Returns
     * null when the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        String PipName = MagicEffectMainFragment.appPrefs.getPipName().trim();
        try {
            // Needs the fragment to be attached, because the asset manager comes from
            // getActivity().
            InputStream is = getActivity().getAssets().open(PipName + "/def.json");
            // The buffer is sized from available() and filled by a single read call, so the string
            // holds only what that one read returned.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8, so def.json must be stored in that encoding.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Rebuilds arrayList from def.json and then starts the masking pipeline. Each section of a
     * mask entry is read in its own try block, so a missing or malformed section leaves only that
     * section's bean fields unset while the bean is still added. If def.json is missing or is not
     * valid JSON, the outer catch leaves arrayList empty, and doMasking runs anyway.
     */
    public void startDecodingLatestCurveData() {

        try {
            // Clearing keeps beans from an earlier pack or an earlier view from mixing with this
            // one. counter is not touched here; it relies on the end of the previous chain having
            // reset it.
            if (arrayList.size() > 0) {
                arrayList.clear();
            }
            // A null from loadJSONFromAsset makes this constructor throw, and the outer catch
            // handles that.
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray m_jArry = obj.getJSONArray("Masks");


            // Every Masks entry becomes one poster layer, and the GPU chain later processes the
            // layers in this same order.
            for (int i = 0; i < m_jArry.length(); i++) {
                jsonObject = m_jArry.getJSONObject(i);
                PosterizeBeans posterizeBeans = new PosterizeBeans();


                // Values are stored as strings. The GPU task parses them only when the section's
                // Status is exactly "ON".
                try {
                    posterizeBeans.setBlurStatus(jsonObject.getJSONObject("Blur").getString("Status"));
                    posterizeBeans.setBlurValue(jsonObject.getJSONObject("Blur").getString("Value"));
                } catch (Exception ex) {

                }
                try {
                    posterizeBeans.setPixelationStatus(jsonObject.getJSONObject("Pixelation").getString("Status"));
                    posterizeBeans.setPixelationValue(jsonObject.getJSONObject("Pixelation").getString("Value"));
                } catch (Exception ex) {

                }

                // Sepia, Grayscale and Sketch carry only a Status. Their strength is fixed inside
                // the GPU task, so any Value given in def.json for them is not read.
                try {
                    posterizeBeans.setSepiaStatus(jsonObject.getJSONObject("Sepia").getString("Status"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setGrayscaleStatus(jsonObject.getJSONObject("Grayscale").getString("Status"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setMonochromeStatus(jsonObject.getJSONObject("Monochrome").getString("Status"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setSketchStatus(jsonObject.getJSONObject("Sketch").getString("Status"));
                } catch (Exception ex) {

                }

                // MaskName is the base name of the mask asset, read from the pack folder as
                // MaskName + ".txt". That mask clips this layer's filtered image.
                try {
                    posterizeBeans.setMaskName(jsonObject.getString("MaskName"));
                } catch (Exception ex) {

                }


                // The Posterize Value must be an integer string, because the GPU task parses it
                // with Integer.parseInt.
                try {
                    posterizeBeans.setPosterizeStatus(jsonObject.getJSONObject("Posterize").getString("Status"));
                    posterizeBeans.setPosterizeValue(jsonObject.getJSONObject("Posterize").getString("Value"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setCurveStatus(jsonObject.getJSONObject("Curve").getString("Status"));
                    posterizeBeans.setCurveDefaultFile(jsonObject.getJSONObject("Curve").getString("DefaultFile"));
                } catch (Exception ex) {

                }


                // Each blend section has three keys: Status, Opacity (an integer alpha that is
                // parsed later) and DefaultFile (the base name of the overlay asset, read as
                // DefaultFile + ".txt"). The setters run in that order, so a missing Opacity
                // leaves Status set but DefaultFile unset.
                try {
                    posterizeBeans.setBlendDifferenceStatus(jsonObject.getJSONObject("BlendDifference").getString("Status"));
                    posterizeBeans.setBlendDifferenceOpacity(jsonObject.getJSONObject("BlendDifference").getString("Opacity"));
                    posterizeBeans.setBlendDifferenceDefaultFile(jsonObject.getJSONObject("BlendDifference").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendColorBurnStatus(jsonObject.getJSONObject("BlendColorBurn").getString("Status"));
                    posterizeBeans.setBlendColorBurnOpacity(jsonObject.getJSONObject("BlendColorBurn").getString("Opacity"));
                    posterizeBeans.setBlendColorBurnDefaultFile(jsonObject.getJSONObject("BlendColorBurn").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendDodgeStatus(jsonObject.getJSONObject("BlendDodge").getString("Status"));
                    posterizeBeans.setBlendDodgeOpacity(jsonObject.getJSONObject("BlendDodge").getString("Opacity"));
                    posterizeBeans.setBlendDodgeDefaultFile(jsonObject.getJSONObject("BlendDodge").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendDarkenStatus(jsonObject.getJSONObject("BlendDarken").getString("Status"));
                    posterizeBeans.setBlendDarkenOpacity(jsonObject.getJSONObject("BlendDarken").getString("Opacity"));
                    posterizeBeans.setBlendDarkenDefaultFile(jsonObject.getJSONObject("BlendDarken").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                // The key is spelled BlendDisolve here and in the bean, so def.json must use that
                // same spelling for this section to be read.
                try {
                    posterizeBeans.setBlendDisolveStatus(jsonObject.getJSONObject("BlendDisolve").getString("Status"));
                    posterizeBeans.setBlendDisolveOpacity(jsonObject.getJSONObject("BlendDisolve").getString("Opacity"));
                    posterizeBeans.setBlendDisolveDefaultFile(jsonObject.getJSONObject("BlendDisolve").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendExclusionStatus(jsonObject.getJSONObject("BlendExclusion").getString("Status"));
                    posterizeBeans.setBlendExclusionOpacity(jsonObject.getJSONObject("BlendExclusion").getString("Opacity"));
                    posterizeBeans.setBlendExclusionDefaultFile(jsonObject.getJSONObject("BlendExclusion").getString("DefaultFile"));
                } catch (Exception ex) {

                }


                try {
                    posterizeBeans.setBlendHardLightStatus(jsonObject.getJSONObject("BlendHardLight").getString("Status"));
                    posterizeBeans.setBlendHardLightOpacity(jsonObject.getJSONObject("BlendHardLight").getString("Opacity"));
                    posterizeBeans.setBlendHardLightDefaultFile(jsonObject.getJSONObject("BlendHardLight").getString("DefaultFile"));
                } catch (Exception ex) {

                }


                try {
                    posterizeBeans.setBlendLightenStatus(jsonObject.getJSONObject("BlendLighten").getString("Status"));
                    posterizeBeans.setBlendLightenOpacity(jsonObject.getJSONObject("BlendLighten").getString("Opacity"));
                    posterizeBeans.setBlendLightenDefaultFile(jsonObject.getJSONObject("BlendLighten").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendAddStatus(jsonObject.getJSONObject("BlendAdd").getString("Status"));
                    posterizeBeans.setBlendAddOpacity(jsonObject.getJSONObject("BlendAdd").getString("Opacity"));
                    posterizeBeans.setBlendAddDefaultFile(jsonObject.getJSONObject("BlendAdd").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendDivideStatus(jsonObject.getJSONObject("BlendDivide").getString("Status"));
                    posterizeBeans.setBlendDivideOpacity(jsonObject.getJSONObject("BlendDivide").getString("Opacity"));
                    posterizeBeans.setBlendDivideDefaultFile(jsonObject.getJSONObject("BlendDivide").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendMultiplyStatus(jsonObject.getJSONObject("BlendMultiply").getString("Status"));
                    posterizeBeans.setBlendMultiplyOpacity(jsonObject.getJSONObject("BlendMultiply").getString("Opacity"));
                    posterizeBeans.setBlendMultiplyDefaultFile(jsonObject.getJSONObject("BlendMultiply").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendOverlayStatus(jsonObject.getJSONObject("BlendOverlay").getString("Status"));
                    posterizeBeans.setBlendOverlayOpacity(jsonObject.getJSONObject("BlendOverlay").getString("Opacity"));
                    posterizeBeans.setBlendOverlayDefaultFile(jsonObject.getJSONObject("BlendOverlay").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendScreenStatus(jsonObject.getJSONObject("BlendScreen").getString("Status"));
                    posterizeBeans.setBlendScreenOpacity(jsonObject.getJSONObject("BlendScreen").getString("Opacity"));
                    posterizeBeans.setBlendScreenDefaultFile(jsonObject.getJSONObject("BlendScreen").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendAlphaStatus(jsonObject.getJSONObject("BlendAlpha").getString("Status"));
                    posterizeBeans.setBlendAlphaOpacity(jsonObject.getJSONObject("BlendAlpha").getString("Opacity"));
                    posterizeBeans.setBlendAlphaDefaultFile(jsonObject.getJSONObject("BlendAlpha").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendColorStatus(jsonObject.getJSONObject("BlendColor").getString("Status"));
                    posterizeBeans.setBlendColorOpacity(jsonObject.getJSONObject("BlendColor").getString("Opacity"));
                    posterizeBeans.setBlendColorDefaultFile(jsonObject.getJSONObject("BlendColor").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendHueStatus(jsonObject.getJSONObject("BlendHue").getString("Status"));
                    posterizeBeans.setBlendHueOpacity(jsonObject.getJSONObject("BlendHue").getString("Opacity"));
                    posterizeBeans.setBlendHueDefaultFile(jsonObject.getJSONObject("BlendHue").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendSaturationStatus(jsonObject.getJSONObject("BlendSaturation").getString("Status"));
                    posterizeBeans.setBlendSaturationOpacity(jsonObject.getJSONObject("BlendSaturation").getString("Opacity"));
                    posterizeBeans.setBlendSaturationDefaultFile(jsonObject.getJSONObject("BlendSaturation").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendLuminosityStatus(jsonObject.getJSONObject("BlendLuminosity").getString("Status"));
                    posterizeBeans.setBlendLuminosityOpacity(jsonObject.getJSONObject("BlendLuminosity").getString("Opacity"));
                    posterizeBeans.setBlendLuminosityDefaultFile(jsonObject.getJSONObject("BlendLuminosity").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendLinearBurnStatus(jsonObject.getJSONObject("BlendLinearBurn").getString("Status"));
                    posterizeBeans.setBlendLinearBurnOpacity(jsonObject.getJSONObject("BlendLinearBurn").getString("Opacity"));
                    posterizeBeans.setBlendLinearBurnDefaultFile(jsonObject.getJSONObject("BlendLinearBurn").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendSoftLightStatus(jsonObject.getJSONObject("BlendSoftLight").getString("Status"));
                    posterizeBeans.setBlendSoftLightOpacity(jsonObject.getJSONObject("BlendSoftLight").getString("Opacity"));
                    posterizeBeans.setBlendSoftLightDefaultFile(jsonObject.getJSONObject("BlendSoftLight").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                try {
                    posterizeBeans.setBlendSubtractStatus(jsonObject.getJSONObject("BlendSubtract").getString("Status"));
                    posterizeBeans.setBlendSubtractOpacity(jsonObject.getJSONObject("BlendSubtract").getString("Opacity"));
                    posterizeBeans.setBlendSubtractDefaultFile(jsonObject.getJSONObject("BlendSubtract").getString("DefaultFile"));
                } catch (Exception ex) {

                }

                // The bean is added even when every section failed, so each Masks entry the loop
                // reaches yields exactly one bean and later one layer.
                arrayList.add(posterizeBeans);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Runs whether or not parsing succeeded. An empty list is handled later by the GPU
            // chain, which finishes at once.
            doMasking(appPrefs.getPipName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the first composite inside RL_MagicEffect: a blurred copy of CommonUtilities.bitmap
     * at the back, with CommonUtilities.Original masked by BitmapMask on top. After a delay it
     * captures that composite and starts the per-mask GPU chain. It must run on a thread with a
     * Looper because of the Handler below.
     */
    public static void doMasking(String PipName) throws IOException {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            try {
                // This backdrop is added first, so it sits beneath the masked original in
                // RL_MagicEffect. The blurred bitmap is stretched to DisplayWidth x DisplayHeight
                // before CENTER_CROP lays it out at that same size.
                RelativeLayout.LayoutParams imageviewParam = new RelativeLayout.LayoutParams(DisplayWidth, DisplayHeight);
                ImageView imageAdd = new ImageView(mContext);
                imageAdd.setLayoutParams(imageviewParam);
                imageAdd.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageAdd.setImageBitmap(Bitmap.createScaledBitmap(CommonUtilities.fastblur(CommonUtilities.bitmap, 1.0f, 15), DisplayWidth, DisplayHeight, false));
                RL_MagicEffect.addView(imageAdd);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                LayoutInflater inflater = mContext.getLayoutInflater();
                // Inflated with a null parent, so the layout params set below are the only sizing
                // these views get before they are added to RL_MagicEffect.
                View View_new = inflater.inflate(R.layout.clg_layout_mask_raw1, null, false);

                ImageView CroppedImage = (ImageView) View_new.findViewById(R.id.imgCroppdImage);
                CroppedImage.setLayoutParams(new FrameLayout.LayoutParams(DisplayWidth, DisplayHeight));
                CroppedImage.setAdjustViewBounds(true);

                MaskableFrameLayout MF_ImageFinal = (MaskableFrameLayout) View_new.findViewById(R.id.imgMaskableFrameLayout);
                MF_ImageFinal.setLayoutParams(new FrameLayout.LayoutParams(DisplayWidth, DisplayHeight));
                MF_ImageFinal.setDrawingCacheEnabled(true);
                MF_ImageFinal.buildDrawingCache();


                CroppedImage.setImageBitmap(CommonUtilities.Original);

                // The mask is scaled to DisplayWidth x DisplayWidth, which matches the square
                // layer because DisplayHeight equals DisplayWidth. The scaled copy replaces the
                // shared BitmapMask.
                CommonUtilities.BitmapMask = Bitmap.createScaledBitmap(CommonUtilities.BitmapMask, DisplayWidth, DisplayWidth, false);

                // The mask first goes through CropimageActivity.blur with the argument 25. That
                // result, not the raw mask, is what the MaskableFrameLayout clips the original
                // with.
                MF_ImageFinal.setMask(new BitmapDrawable(mContext.getResources(), CropimageActivity.blur(CommonUtilities.BitmapMask, 25)));
                RL_MagicEffect.addView(View_new);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The capture is deferred by 1000 ms on the calling thread's Looper. This gives the
            // two layers just added time to be laid out and drawn before RL_MagicEffect's drawing
            // cache is read.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {


                        imgBackMain.setImageBitmap(CommonUtilities.bitmap);
                        imgCroppdImage.setImageBitmap(CommonUtilities.bitmap);

                        // The composite is captured before removeAllViews. Swapping these two
                        // steps would capture an empty container. This capture becomes the input
                        // image for every mask run.
                        CommonUtilities.BlurBitmapTemp = RL_MagicEffect.getDrawingCache();
                        RL_MagicEffect.removeAllViews();
                        // Starts the mask chain at the current counter, which is 0 on a first
                        // pass. Each run schedules the next one itself.
                        new finalGPUAssignAsyncTask().execute();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, 1000);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Binds the header buttons. imgButtonImage saves, and imgReset, shown with the edit icon, goes
     * back to cropping; both route through this fragment's onClick.
     */
    private void HeaderControls(View root) {
        imgButtonImage = (ImageView) root.findViewById(R.id.imgButtonImage);
        imgButtonImage.setVisibility(View.VISIBLE);
        imgBgMain = (ImageView) root.findViewById(R.id.imgBgMain);
        imgReset = (ImageView) root.findViewById(R.id.imgReset);
        imgReset.setImageResource(R.drawable.ic_edit);
        imgReset.setVisibility(View.VISIBLE);
        imgReset.setOnClickListener(this);
        imgButtonImage.setOnClickListener(this);
    }
    ImageView imgButtonImage;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Saving waits for the interstitial. With Google it starts when the ad closes; with
            // Facebook it starts when the ad is dismissed or reports an error. If neither ad is
            // loaded, it starts at once.
            case R.id.imgButtonImage:
                if (googleFullAd.isLoaded()) {
                    googleFullAd.show();

                    // The listener is attached after show(), and only onAdClosed is overridden, so
                    // SaveImage starts once the Google ad is closed.
                    googleFullAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            new SaveImage().execute();
                        }
                    });

                } else {
                    if (fbFullAd.isAdLoaded()) {
                        fbFullAd.show();

                    } else {
                        new SaveImage().execute();
                        break;
                    }
                    // This is reached only after fbFullAd.show(). onError and
                    // onInterstitialDismissed both start SaveImage; the other callbacks do
                    // nothing.
                    fbFullAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                            new SaveImage().execute();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            new SaveImage().execute();

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                }

                break;

            // Reset discards the drawn mask: DrawingView's path lists are emptied and BitmapMask
            // is nulled. CropimageActivity is then started and this activity finished, so a new
            // mask is drawn from scratch. Failures while clearing are ignored, so navigation still
            // happens.
            case R.id.imgReset:

                try {
                    DrawingView.paths.clear();
                    DrawingView.undonePaths.clear();
                    CommonUtilities.BitmapMask = null;

                } catch (Exception ex) {

                }
                startActivity(new Intent(getActivity(), CropimageActivity.class));
                getActivity().finish();
                break;
        }
    }

    /**
     * Returns a pack asset as a UTF-8 string with the AppPrefs BIT128 value removed from it. The
     * GPU task Base64-decodes what is left into image bytes, and every mask and blend asset goes
     * through this same path.
     */
    public static String readFileAsBase64String(String path) {
        String retVal = null;
        try {
            InputStream inputStream = mContext.getAssets().open(path);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            retVal = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            retVal = null;
        }
        // replaceAll treats the trimmed value as a regular expression, so any regex metacharacters
        // in it change what is matched and removed.
        String input = appPrefs.getBIT128().trim();
        // strip the stored key text from the asset content
        return retVal.replaceAll(input, "");
    }

    /**
     * Copies RL_MagicEffect's current drawing cache into a new ARGB_8888 bitmap of the view's
     * size, so later changes to the view's cache cannot alter the saved result. BlurBitmap and
     * BlurBitmapTemp end up pointing at the same bitmap object.
     */
    public void mergeAndSave() {
        // The view must already be laid out, because its width and height size the new bitmap.
        Bitmap b = Bitmap.createBitmap(RL_MagicEffect.getWidth(), RL_MagicEffect.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawBitmap(RL_MagicEffect.getDrawingCache(), 0, 0, null);
        CommonUtilities.BlurBitmap = b;
        CommonUtilities.BlurBitmapTemp = b;
        Log.i("TAG", "Image Created");
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // All setup runs inside one try block. An exception part way through leaves the later
        // steps undone, but the inflated view is still returned.
        View root = inflater.inflate(R.layout.magic_fragment_main, container, false);
        try {

            // context must be set before the ad loaders run, since they build their ads from it.
            // FindControls then sets mContext and starts the poster pipeline.
            context = getActivity();
            loadFbFullAd();
            loadGoogleFull();
            FindControls(root);
            HeaderControls(root);

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return root;
    }

    /**
     * Starts loading the Facebook interstitial for the given placement id string. onClick checks
     * isAdLoaded and shows the ad only after loading has completed.
     */
    private void loadFbFullAd() {
        fbFullAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        fbFullAd.loadAd();

    }


    /**
     * Order matters here: mContext, the views, arrayList, the display size and appPrefs are all
     * set before startDecodingLatestCurveData, because it and doMasking read them directly.
     */
    private void FindControls(View root) {
        try {
            mContext = getActivity();
            imgCroppdImage = (ImageView) root.findViewById(R.id.imgCroppdImage);
            imgBackMain = (ImageView) root.findViewById(R.id.imgBackMain);
            imgEdit = (ImageView) root.findViewById(R.id.imgEdit);
            imgMain = (ImageView) root.findViewById(R.id.imgMain);
            imgframe = (ImageView) root.findViewById(R.id.imgframe);

            imgEdit.setOnClickListener(this);

            RL_MagicEffect = (RelativeLayout) root.findViewById(R.id.RL_MagicEffect);
            // The drawing cache is enabled now so that doMasking's delayed capture and, later,
            // SaveImage can read it.
            RL_MagicEffect.setDrawingCacheEnabled(true);
            RL_MagicEffect.buildDrawingCache();

            RL_GPU = (RelativeLayout) root.findViewById(R.id.RL_GPU);
            RL_GPU.setDrawingCacheEnabled(true);
            RL_GPU.buildDrawingCache();


            arrayList = new ArrayList<>();

            GPUImageViewCroppedImage = (GPUImageView) root.findViewById(R.id.GPUImageViewCroppedImage);

            // The display width is used for the height as well, which makes the working area
            // square. For example, a 1080-pixel-wide screen gives a 1080 x 1080 poster, with every
            // bitmap scaled to match.
            DisplayWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            DisplayHeight = DisplayWidth;
            FL_ImageFinal = (RelativeLayout) root.findViewById(R.id.FL_ImageFinal);
            RL_EditView = (RelativeLayout) root.findViewById(R.id.RL_EditView);

            RelativeLayout.LayoutParams RL_MainFrameParam = new RelativeLayout.LayoutParams(DisplayWidth, DisplayHeight);
            FL_ImageFinal.setLayoutParams(RL_MainFrameParam);
            FL_ImageFinal.setDrawingCacheEnabled(true);
            FL_ImageFinal.buildDrawingCache();


            appPrefs = new AppPrefs(getActivity());


            // The dialog is shown here and closed by the final GPU task run, one second after the
            // last mask has been stacked.
            showProgress();
            // Control returns from this call quickly, because doMasking only schedules the capture
            // and the GPU chain. The steps below therefore run before any mask is processed.
            startDecodingLatestCurveData();

            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(DisplayWidth, DisplayHeight);
            RL_EditView.setLayoutParams(relativeParams);
            RL_EditView.setBackgroundColor(Color.WHITE);
            // RL_EditView is sized like the poster but starts hidden, with a white background.
            RL_EditView.setVisibility(View.GONE);

            recycler_view = (RecyclerView) root.findViewById(R.id.recycler_view);
            databaseAdapter = new DatabaseAdapter(getActivity());


            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

            recycler_view.setLayoutManager(layoutManager);

            stack = new ArrayList<>();


            final RelativeLayout RL_BannerAd = (RelativeLayout) root.findViewById(R.id.adViewContainer);


            // The banner is added to its container only after it loads, replacing anything already
            // there. On error, the container is left as it was.
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(mContext, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView(adView);

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Scales every pixel's alpha by opacity/255, using DST_IN with a black source of that alpha.
     * Only the low 8 bits of opacity count. For example, 128 gives the colour 0x80000000 and turns
     * a fully opaque pixel into alpha of about 128, while 300 becomes 300 & 0xFF = 44. A mutable
     * input is changed in place and returned; an immutable one is first copied to a mutable
     * ARGB_8888 bitmap.
     */
    public static Bitmap adjustOpacity(Bitmap bitmap, int opacity) {
        Bitmap mutableBitmap = bitmap.isMutable()
                ? bitmap
                : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        int colour = (opacity & 0xFF) << 24;
        canvas.drawColor(colour, PorterDuff.Mode.DST_IN);
        return mutableBitmap;
    }

    /**
     * A blocking dialog that neither the back key nor an outside touch can cancel. It must be
     * created on the UI thread, with mContext already set.
     */
    public static void showProgress() {
        progress = new ProgressDialog(mContext);
        progress.setMessage("Please Wait ...");
        progress.setIndeterminate(false);
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.show();
    }

    /**
     * Dismisses the dialog 1000 ms later on the calling thread's Looper. If the dialog is already
     * gone, the exception from dismiss is ignored.
     */
    public static void dismissProgress() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        progress.dismiss();
                    } catch (Exception ex) {

                    }
                }
            }, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Slides view out with holder_bottom_back_fast. When the animation ends, it hides view, slides
     * viewToShow in and makes it visible. The listener is cleared through the static field before
     * flyIn reassigns that field.
     */
    public static void flyOut(final View view, final View viewToShow) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                animation.setAnimationListener(null);
                view.clearAnimation();
                view.setVisibility(View.GONE);
                flyIn(viewToShow);
                viewToShow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
        });
    }

    /**
     * Uses the same exit animation as flyOut but shows nothing afterwards; view simply ends as
     * GONE.
     */
    public static void SingleflyOut(final View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                animation.setAnimationListener(null);
                view.clearAnimation();
                view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
        });
    }

    /**
     * Plays holder_bottom_fast on view and leaves its visibility to the caller; flyOut sets it to
     * VISIBLE right after this call.
     */
    private static void flyIn(final View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                animation.setAnimationListener(null);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
        });
    }

    /**
     * An entry animation that sets view to VISIBLE only once the animation has ended.
     */
    private static void SingleflyIn(final View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                animation.setAnimationListener(null);
                view.clearAnimation();
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
        });
    }


    /**
     * Saves in the background. onPreExecute shows progress, doInBackground runs mergeAndSave, and
     * onPostExecute swaps this fragment for MagicEffectFilterFragment in R.id.Container. An
     * exception from mergeAndSave is logged, and navigation still happens.
     */
    private class SaveImage extends AsyncTask<Object, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showProgress runs here on the UI thread, which creating its dialog requires.
            showProgress();
            // The drawing cache is built here, on the UI thread, so mergeAndSave only reads it.
            RL_MagicEffect.buildDrawingCache();
        }

        @Override
        protected String doInBackground(Object... arg0) {
            try {
                mergeAndSave();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog closes one second later, while the fragment replacement is committed
            // right away.
            dismissProgress();

            FragmentManager fragmentManager = getFragmentManager();
            // No arguments are passed. The saved bitmap reaches the next fragment only through the
            // CommonUtilities fields set by mergeAndSave.
            Fragment mFragment = new MagicEffectFilterFragment();

            fragmentManager.beginTransaction().replace(R.id.Container, mFragment).commit();
        }
    }

    /**
     * Each run handles the mask at arrayList[counter]. doInBackground only posts a Runnable to the
     * UI thread and returns, because GPUImageView and the layout must be touched there. That
     * Runnable is queued on the main Looper before this task's result, so it finishes before
     * onPostExecute, which then either starts a new task for counter + 1 or finishes the poster.
     */
    public static class finalGPUAssignAsyncTask extends AsyncTask<Void, Void, Void> {
        String PipName;
        /**
         * Set when any stage's Status is "ON". It decides whether filterGroup is applied to the
         * GPU view.
         */
        boolean isMasking;
        PosterizeBeans posterizeBeans;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset before each run. A new task instance is created for every mask, so the flag
            // never carries over between masks.
            isMasking = false;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The pack folder name, trimmed once and used for every asset path in this run.
            PipName = appPrefs.getPipName();
            PipName = PipName.trim();
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every run starts from the same composite captured by doMasking, not from the
                    // previous run's output, so each mask is filtered on its own.
                    GPUImageViewCroppedImage.setImage(Bitmap.createBitmap(CommonUtilities.BlurBitmapTemp));

                    // Stages are added in the fixed order of the checks below, whatever the key
                    // order in def.json.
                    filterGroup = new GPUImageFilterGroup();
                    // counter is a valid index into arrayList unless def.json gave no masks. Then
                    // there is no layer to add, and onPostExecute finishes the poster.
                    if (arrayList.isEmpty())
                        return;
                    // counter is read from the static field at run time, after the previous task's
                    // onPostExecute has already advanced it.
                    posterizeBeans = arrayList.get(counter);
                    try {
                        // If a section was absent from def.json, its status was never set. Any
                        // exception from this check is caught and the stage is skipped, and the
                        // same pattern guards every stage below.
                        if (posterizeBeans.getBlurStatus().equals("ON")) {
                            try {
                                // The Value must be an integer string. For example, "10" gives a
                                // radius of 10.0f, while "7.5" throws and the blur is dropped,
                                // though isMasking is still set below.
                                float radius = Integer.parseInt(posterizeBeans.getBlurValue());
                                blurFilter = new GPUImageGaussianBlurFilter(radius);
                                filterGroup.addFilter(blurFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // Grayscale is done with a saturation filter at 0.0, which removes all
                        // colour from the image.
                        if (posterizeBeans.getGrayscaleStatus().equals("ON")) {
                            try {
                                GPUImageSaturationFilter filter = new GPUImageSaturationFilter(0.0f);
                                filterGroup.addFilter(filter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }

                    try {
                        // Blend stages load their overlay from PipName/DefaultFile.txt. The text
                        // is stripped by readFileAsBase64String, Base64-decoded, decoded as
                        // ARGB_8888, scaled to the square poster size and faded by Opacity, and
                        // the result becomes the blend filter's second image. Any failure in that
                        // chain drops only this blend.
                        if (posterizeBeans.getBlendScreenStatus().equals("ON")) {

                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendScreenDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageScreenBlendFilter blendFilter = new GPUImageScreenBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendScreenOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        if (posterizeBeans.getPixelationStatus().equals("ON")) {
                            try {

                                pixelationFilter = new GPUImagePixelationFilter();
                                // Pixelation accepts a decimal string such as "12.5", because it
                                // is parsed as a float.
                                pixelationFilter.setPixel(Float.parseFloat(posterizeBeans.getPixelationValue()));
                                filterGroup.addFilter(pixelationFilter);

                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        if (posterizeBeans.getSepiaStatus().equals("ON")) {
                            try {
                                // Sepia runs at a fixed intensity of 1.0, since def.json supplies
                                // only its Status.
                                sepiaFilter = new GPUImageSepiaFilter(1.0f);
                                filterGroup.addFilter(sepiaFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        if (posterizeBeans.getSketchStatus().equals("ON")) {
                            try {
                                // Sketch uses the filter's default settings; there is no value to
                                // read for it.
                                sketchFilter = new GPUImageSketchFilter();
                                filterGroup.addFilter(sketchFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        if (posterizeBeans.getPosterizeStatus().equals("ON")) {
                            try {
                                // The Value is parsed as an int, so "8" works while "8.0" throws
                                // and the stage is dropped.
                                posterizeFilter = new GPUImagePosterizeFilter(Integer.parseInt(posterizeBeans.getPosterizeValue()));
                                filterGroup.addFilter(posterizeFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }

                    try {
                        // When both are ON, the difference blend follows posterize in the group.
                        // Its overlay and opacity come from the BlendDifference section.
                        if (posterizeBeans.getBlendDifferenceStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendDifferenceDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageDifferenceBlendFilter blendFilter = new GPUImageDifferenceBlendFilter();
                                // Opacity is an alpha from 0 to 255. For example, "255" leaves the
                                // overlay unchanged, and "0" makes it fully transparent before
                                // blending.
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendDifferenceOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // When both are ON, colour burn is added after the difference blend. It
                        // reads BlendColorBurn's file and opacity.
                        if (posterizeBeans.getBlendColorBurnStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendColorBurnDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageColorBurnBlendFilter blendFilter = new GPUImageColorBurnBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendColorBurnOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }

                    try {
                        // The dodge stage uses GPUImageColorDodgeBlendFilter and reads the section
                        // keyed BlendDodge.
                        if (posterizeBeans.getBlendDodgeStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendDodgeDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);

                                GPUImageColorDodgeBlendFilter blendFilter = new GPUImageColorDodgeBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendDodgeOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The darken blend comes next in the group and uses BlendDarken's overlay
                        // asset and opacity.
                        if (posterizeBeans.getBlendDarkenStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendDarkenDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageDarkenBlendFilter blendFilter = new GPUImageDarkenBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendDarkenOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // Dissolve reads the BlendDisolve section, which uses the same spelling as
                        // in startDecodingLatestCurveData.
                        if (posterizeBeans.getBlendDisolveStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendDisolveDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageDissolveBlendFilter blendFilter = new GPUImageDissolveBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendDisolveOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The exclusion blend follows dissolve when both are ON, and its overlay
                        // comes from BlendExclusion's DefaultFile.
                        if (posterizeBeans.getBlendExclusionStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendExclusionDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageExclusionBlendFilter blendFilter = new GPUImageExclusionBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendExclusionOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The hard-light blend reads BlendHardLight and sits after exclusion in
                        // the group.
                        if (posterizeBeans.getBlendHardLightStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendHardLightDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageHardLightBlendFilter blendFilter = new GPUImageHardLightBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendHardLightOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The lighten blend reads BlendLighten; a non-integer Opacity there drops
                        // only this stage.
                        if (posterizeBeans.getBlendLightenStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendLightenDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageLightenBlendFilter blendFilter = new GPUImageLightenBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendLightenOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }

                    try {
                        // The add blend reads BlendAdd and is placed after lighten when both are
                        // ON.
                        if (posterizeBeans.getBlendAddStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendAddDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageAddBlendFilter blendFilter = new GPUImageAddBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendAddOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The divide blend reads BlendDivide; its overlay is scaled to the same
                        // square as every other overlay.
                        if (posterizeBeans.getBlendDivideStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendDivideDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageDivideBlendFilter blendFilter = new GPUImageDivideBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendDivideOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The multiply blend reads BlendMultiply and follows divide in the group.
                        if (posterizeBeans.getBlendMultiplyStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendMultiplyDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageMultiplyBlendFilter blendFilter = new GPUImageMultiplyBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendMultiplyOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }

                    try {
                        // The overlay blend reads the BlendOverlay section and comes after
                        // multiply.
                        if (posterizeBeans.getBlendOverlayStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendOverlayDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageOverlayBlendFilter blendFilter = new GPUImageOverlayBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendOverlayOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The colour blend reads BlendColor and is added after overlay when both
                        // are ON.
                        if (posterizeBeans.getBlendColorStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendColorDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageColorBlendFilter blendFilter = new GPUImageColorBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendColorOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The hue blend reads BlendHue and follows the colour blend.
                        if (posterizeBeans.getBlendHueStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendHueDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageHueBlendFilter blendFilter = new GPUImageHueBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendHueOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // This saturation stage blends with an overlay image. It is separate from
                        // the grayscale stage, which applies GPUImageSaturationFilter to the photo
                        // alone.
                        if (posterizeBeans.getBlendSaturationStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendSaturationDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageSaturationBlendFilter blendFilter = new GPUImageSaturationBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendSaturationOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The luminosity blend reads BlendLuminosity and follows the saturation
                        // blend.
                        if (posterizeBeans.getBlendLuminosityStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendLuminosityDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageLuminosityBlendFilter blendFilter = new GPUImageLuminosityBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendLuminosityOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The linear-burn blend reads BlendLinearBurn and comes after luminosity
                        // in the group.
                        if (posterizeBeans.getBlendLinearBurnStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendLinearBurnDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageLinearBurnBlendFilter blendFilter = new GPUImageLinearBurnBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendLinearBurnOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // The soft-light blend reads BlendSoftLight and is the second-to-last
                        // stage that can be added.
                        if (posterizeBeans.getBlendSoftLightStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendSoftLightDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageSoftLightBlendFilter blendFilter = new GPUImageSoftLightBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendSoftLightOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // Subtract is the last stage checked, so when it is ON it is the final
                        // filter in the group.
                        if (posterizeBeans.getBlendSubtractStatus().equals("ON")) {
                            try {
                                BitmapFactory.Options options5 = new BitmapFactory.Options();
                                options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.getBlendSubtractDefaultFile() + ".txt"), android.util.Base64.DEFAULT);
                                Bitmap B5 = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                                B5 = Bitmap.createScaledBitmap(B5, DisplayWidth, DisplayHeight, false);
                                GPUImageSubtractBlendFilter blendFilter = new GPUImageSubtractBlendFilter();
                                blendFilter.setBitmap(adjustOpacity(B5, Integer.parseInt(posterizeBeans.getBlendSubtractOpacity())));
                                filterGroup.addFilter(blendFilter);
                            } catch (Exception ex) {

                            }
                            isMasking = true;
                        }
                    } catch (Exception ex) {

                    }


                    try {
                        // a non-numeric pip id aborts the masking step
                        Integer.parseInt(appPrefs.getPipId());

                        // When no stage is ON, setFilter is not called, so this run does not
                        // change the filter on the view.
                        if (isMasking)
                            GPUImageViewCroppedImage.setFilter(filterGroup);

                        // capture renders the GPU view with its current filter into a bitmap. The
                        // copy is the image that this mask will clip.
                        Bitmap bitmap2 = Bitmap.createBitmap(GPUImageViewCroppedImage.capture());

                        LayoutInflater inflater = mContext.getLayoutInflater();
                        // Each run inflates clg_layout_mask_raw, not the clg_layout_mask_raw1 used
                        // by doMasking, and stacks the result over earlier layers. Later Masks
                        // entries therefore draw above earlier ones.
                        View View_new = inflater.inflate(R.layout.clg_layout_mask_raw, null, false);

                        ImageView CroppedImage = (ImageView) View_new.findViewById(R.id.imgCroppdImage);
                        CroppedImage.setLayoutParams(new FrameLayout.LayoutParams(DisplayWidth, DisplayHeight));
                        CroppedImage.setAdjustViewBounds(true);

                        MaskableFrameLayout MF_ImageFinal = (MaskableFrameLayout) View_new.findViewById(R.id.imgMaskableFrameLayout);
                        MF_ImageFinal.setLayoutParams(new FrameLayout.LayoutParams(DisplayWidth, DisplayHeight));
                        MF_ImageFinal.setDrawingCacheEnabled(true);
                        MF_ImageFinal.buildDrawingCache();
                        CroppedImage.setImageBitmap(bitmap2);


                        BitmapFactory.Options options5 = new BitmapFactory.Options();
                        options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // The mask comes from PipName/MaskName.txt through the same
                        // strip-and-decode path as the blend overlays. It is then scaled to the
                        // square poster size.
                        byte[] byteArray5 = android.util.Base64.decode(readFileAsBase64String(PipName + "/" + posterizeBeans.MaskName + ".txt"), android.util.Base64.DEFAULT);
                        CommonUtilities.mBitmapBrush = BitmapFactory.decodeByteArray(byteArray5, 0, byteArray5.length, options5);
                        CommonUtilities.mBitmapBrush = Bitmap.createScaledBitmap(CommonUtilities.mBitmapBrush, DisplayWidth, DisplayHeight, false);


                        MF_ImageFinal.setMask(new BitmapDrawable(mContext.getResources(), CommonUtilities.mBitmapBrush));
                        // The shared mBitmapBrush field is cleared once the drawable holds the
                        // bitmap, so it does not keep the mask between runs.
                        CommonUtilities.mBitmapBrush = null;
                        // Adding the layer is the last step. Any exception above, including a
                        // non-numeric pip id, skips this layer, but onPostExecute still runs and
                        // the chain continues.
                        RL_MagicEffect.addView(View_new);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A chain step, traced for 3 masks: the runs with counter 0 and 1 start the next task
            // (3 > 1 and 3 > 2), and the run with counter 2 finds 3 > 3 false and finishes. An
            // empty list also finishes at once.
            if (arrayList.size() > counter + 1) {
                counter++;
                new finalGPUAssignAsyncTask().execute();
            } else {

                // counter goes back to 0 so that a later doMasking starts again from the first
                // mask.
                counter = 0;
                RelativeLayout.LayoutParams dimensParam = new RelativeLayout.LayoutParams(DisplayWidth, DisplayHeight);
                // The finished container is sized to the square poster and its drawing cache is
                // rebuilt, ready for SaveImage to read.
                RL_MagicEffect.setLayoutParams(dimensParam);
                RL_MagicEffect.setDrawingCacheEnabled(true);
                RL_MagicEffect.buildDrawingCache();
                imgBackMain.setAdjustViewBounds(true);
                imgBackMain.setLayoutParams(dimensParam);
                // The GPU view is hidden once all layers are stacked, leaving the masked layers in
                // RL_MagicEffect as what is shown.
                GPUImageViewCroppedImage.setVisibility(View.GONE);
                dismissProgress();

            }
        }
    }
}
