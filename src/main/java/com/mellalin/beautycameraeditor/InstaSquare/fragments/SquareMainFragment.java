/*
 * Runs the square photo editing screen. The chosen photo sits over a blurred copy inside a square
 * frame, and the user can change the backdrop, margin, border, shadow, orientation, overlay text
 * and stickers before a snapshot goes on to the filters fragment. onCreateView wires every control
 * to this object's click, touch and seek bar handlers, which change the views directly. The open
 * panel is kept in the static viewCounter, and manageBackPressed reads it to animate back one
 * level, so each step that opens a panel must also set the counter and the action label. Views,
 * context and several settings are static, so they belong to the last created instance and are
 * usable only after onCreateView.
 */
package com.mellalin.beautycameraeditor.InstaSquare.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.mellalin.beautycameraeditor.InstaSquare.activities.FragmentParentActivity;
import com.mellalin.beautycameraeditor.InstaSquare.adapter.SquareBackgroundAdapter;
import com.mellalin.beautycameraeditor.InstaSquare.adapter.SquareColorAdapter;
import com.mellalin.beautycameraeditor.InstaSquare.adapter.SquareGradientAdapter;
import com.mellalin.beautycameraeditor.InstaSquare.adapter.SquarePatternAdapter;
import com.mellalin.beautycameraeditor.InstaSquare.adapter.SquareStickerAdapter;
import com.mellalin.beautycameraeditor.InstaSquare.adapter.SquareTextFontsAdapter;
import com.mellalin.beautycameraeditor.InstaSquare.adapter.SquareTexturesAdapter;
import com.mellalin.beautycameraeditor.InstaSquare.adapter.SquareabcAdapter;
import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.Utils.AddOptimization;
import com.mellalin.beautycameraeditor.Utils.AppPrefs;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.activities.MainActivity;
import com.mellalin.beautycameraeditor.adapter.DatabaseAdapter;
import com.mellalin.beautycameraeditor.bean.DataModel;
import com.mellalin.beautycameraeditor.multiTouchLib.MultiTouchListener;
import com.mellalin.beautycameraeditor.stickerView.StickerView;
import com.mellalin.beautycameraeditor.textviewBubble.BubbleInputDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The fragment is its own click, touch and seek bar listener, so one onClick and one
 * onProgressChanged switch on view id for every control, and the BubbleInputDialog result arrives
 * in onComplete.
 */
public class SquareMainFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, BubbleInputDialog.CompleteCallBack {

    public static LinearLayout LL_FLIP_VERTICAL;
    /**
     * counter is reset by the backdrop rotate action and read only on touch down. BlurProgress
     * holds the blur bar value (up to 100), not a blur radius, and starts at 40.
     */
    public static int counter, BlurProgress = 40, txtCounter;
    /**
     * Set in onCreateView and used by the static animation, dialog and asset helpers, so those
     * helpers need onCreateView to have run first.
     */
    public static Context mContext;
    public static Animation animation;
    public static FrameLayout layoutmain, FrameLayoutText;
    public static LinearLayout LL_Background_Blur, LL_Background_Blur_Fragment, LL_Background_Background,
            LL_Background_Color, LL_Background_Pattern, LL_Background_Gradiant, LL_Background_Texture, LL_Done,
            LL_Background_Rotate, LL_Background_MainMenu, LL_Abc, LL_Sticker, LL_done, LL_TextOpacity, TextOpacityFragment,
            FLIP_HORIZONTAL, LL_Padding, LL_Border, LL_Rotate, LL_Drop_Shadow, LL_ImageCrop, LL_Background, LL_TextMainLayout,
            LL_View_Background, LL_View_Border, LL_View_Padding, LL_View_Drop_Shadow, LL_Main_Menu, LL_Text, LL_FontStyle, LL_TextColor, LL_Add_Text;
    public static FrameLayout FL_View_Text;
    public static ImageView shadowImage, imageViewFront, imageViewBlur, download_icon, imgTextClose;
    public static boolean imageBackFlag = true;
    /**
     * textView is the overlay text bubble. txtApply is the action label, and its text (Next, Apply
     * or Done) decides what the done button does.
     */
    public static TextView textView, txtApply;
    public static Activity mActivity;
    /**
     * Open panel for manageBackPressed: 0 main menu, 1 background menu, 2 padding, 3 border, 4
     * drop shadow, 5 text menu, 6 text opacity, 7 fonts, 8 sticker list, 10 blur, 11 patterns, 12
     * backgrounds, 13 gradients, 14 textures, 15 colors.
     */
    public static int viewCounter = 0;
    public static int adsCounter = 1;

    /**
     * Created in onCreateView; readFileAsBase64String takes the key it strips from here.
     */
    static AppPrefs appPrefs;
    static RelativeLayout adViewContainer;
    public TextView txtBlurProgressValue, txtDropShadowProgressValue, txtBorderProgressValue, txtMarginProgressValue;
    public SeekBar seekBarBlur, seekBarDropShadow, seekBarBorder, seekBarMargin;
    ArrayList<String> arrayList;
    CardView card_front;
    ImageView ic_clear_blur;
    ImageView ic_clear_drop_shadow;
    ImageView ic_clear_margin;
    ImageView ic_clear_border, ic_setting_reset;
    TextView txtButtonText, txtProgressValue;
    DatabaseAdapter databaseAdapter;
    View view_border_color;
    FrameLayout LL_Progress;
    SeekBar opacityseekbar;
    /**
     * Pixel padding of LL_ImageCrop around the photo card; the margin bar sets it to twice its
     * progress.
     */
    public int Padding = 10;
    /**
     * Set back to 255, full opacity on the 0 to 255 opacity bar, by the opacity reset icon.
     */
    int PrevOpacity = 255;
    /**
     * Pixel padding of imageViewFront. The border color is that view's background, so this padding
     * is the width of the visible border.
     */
    public int Border = 2;
    BubbleInputDialog mBubbleInputDialog;
    /**
     * Card elevation in pixels, taken straight from the shadow bar progress.
     */
    public int DropShadow = 26;
    FrameLayout frameLayout;
    /**
     * False after the text bubble is closed. The next Add Text tap then shows the bubble again
     * with placeholder text instead of opening the input dialog.
     */
    Boolean flag = true;
    private static StickerView mStickerView;
    /**
     * Static so the static manageBackPressed can slide these lists in and out.
     */
    private static RecyclerView recyclerViewColor, background_recycler_view;
    private LinearLayoutManager layoutManager;
    private RecyclerView.LayoutManager RecyclerLayoutManager, layoutManagerSticker;
    private static RecyclerView.Adapter colorAdapter, gradientAdapter, textureAdapter,
            backgroundAdapter, patternAdapter;
    private RecyclerView.Adapter shadowAdapter;
    public static RecyclerView recyclerViewTextFonts;
    private static RecyclerView recyclerSticker;
    private ArrayList<String> arrayListFonts;
    FrameLayout imgFrameLayout;
    View view;
    private RecyclerView.Adapter mAdapter;
    private Context context;
    private InterstitialAd fbFullAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local view shadows the field this.view, which is set to the main menu a few lines
        // below.
        View view = inflater.inflate(R.layout.square_fragment_main, container, false);

        // Both statics point at the hosting activity; the static helpers depend on them from here
        // on.
        mContext = getActivity();
        mActivity = getActivity();

        adViewContainer = view.findViewById(R.id.adViewContainer);
        context = getActivity();
        // Uses context, set on the line above, and starts loading an interstitial so it can be
        // ready by the first gated menu tap.
        loadFbFullAd();
        AddOptimization.loadAdAudience();
        imageViewBlur = view.findViewById(R.id.blurImage);
        imageViewFront = view.findViewById(R.id.CropImage);
        shadowImage = view.findViewById(R.id.shadowImage);
        this.view = view.findViewById(R.id.mainMenu);
        layoutmain = view.findViewById(R.id.LL_Main);
        // With the drawing cache on, the Next action can turn what layoutmain draws into
        // CommonUtilities.FinalBitmap.
        layoutmain.setDrawingCacheEnabled(true);
        layoutmain.buildDrawingCache();
        // The same width is used for both sides, so the edit area is a square as wide as
        // FragmentParentActivity.width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FragmentParentActivity.width, FragmentParentActivity.width);
        layoutmain.setLayoutParams(params);
        layoutmain.setOnTouchListener(this);


        //<--------------LL_ImageCrop----------------------->
        LL_ImageCrop = view.findViewById(R.id.LL_ImageCrop);
        FLIP_HORIZONTAL = view.findViewById(R.id.LL_FLIP_HORIZONTAL);
        LL_FLIP_VERTICAL = view.findViewById(R.id.LL_FLIP_VERTICAL);
        LL_Padding = view.findViewById(R.id.LL_Padding);
        LL_Border = view.findViewById(R.id.LL_Border);
        LL_Rotate = view.findViewById(R.id.LL_Rotate);
        LL_Drop_Shadow = view.findViewById(R.id.LL_Drop_Shadow);
        LL_Background = view.findViewById(R.id.LL_BackGround);
        LL_done = view.findViewById(R.id.LL_Done);
        LL_Main_Menu = view.findViewById(R.id.LL_Main_Menu);
        LL_View_Border = view.findViewById(R.id.fragment_border);
        LL_View_Padding = view.findViewById(R.id.fragment_padding);
        LL_View_Drop_Shadow = view.findViewById(R.id.fragment_drop_shadow);
        LL_View_Background = view.findViewById(R.id.fragment_background);
        LL_Abc = view.findViewById(R.id.LL_Abc);
        // txtApply and txtButtonText are looked up by the same id, so both fields name one label.
        txtApply = view.findViewById(R.id.txtButtonText);
        LL_Text = view.findViewById(R.id.LL_Text);
        FL_View_Text = view.findViewById(R.id.FL_View_Text);
        LL_Sticker = view.findViewById(R.id.LL_Sticker);
        LL_done.setVisibility(View.VISIBLE);
        txtApply.setText("Next");

        TextView appName = view.findViewById(R.id.AppName);

        try {

            // The check is on CommonUtilities.bitmap, while the blur source is
            // CommonUtilities.BlurBitmap at radius BlurProgress, which is 40 here. With no photo,
            // a bundled drawable is set as the background instead.
            if (CommonUtilities.bitmap != null) {
                Bitmap bitmap1 = CommonUtilities.fastblur(CommonUtilities.BlurBitmap, 1f, BlurProgress);
                imageViewBlur.setImageBitmap(bitmap1);
            } else {
                imageViewBlur.setBackgroundResource(R.drawable.img1);
            }
            imageViewFront.setImageBitmap(CommonUtilities.bitmap);
            // Slides the main menu in. Any exception from the blur or this animation is printed
            // and setup goes on.
            flyIn(this.view);

        } catch (Exception e) {
            e.printStackTrace();
        }


        //set Click Method
        LL_Background.setOnClickListener(this);
        LL_done.setOnClickListener(this);
        FLIP_HORIZONTAL.setOnClickListener(this);
        LL_FLIP_VERTICAL.setOnClickListener(this);
        LL_Padding.setOnClickListener(this);
        LL_Border.setOnClickListener(this);
        LL_Rotate.setOnClickListener(this);
        LL_Drop_Shadow.setOnClickListener(this);
        LL_Text.setOnClickListener(this);
        layoutmain.setOnTouchListener(this);
        LL_Sticker.setOnClickListener(this);
        LL_Abc.setOnClickListener(this);
        LL_View_Padding.setOnClickListener(this);
        LL_View_Border.setOnClickListener(this);
        LL_ImageCrop.setDrawingCacheEnabled(true);
        LL_ImageCrop.buildDrawingCache();
        //seek bar--------------------------------------------------
        seekBarMargin = view.findViewById(R.id.seekBarMargin);
        txtMarginProgressValue = view.findViewById(R.id.txtMarginProgressValue);
        ic_clear_margin = view.findViewById(R.id.ic_clear_margin);
        ic_clear_margin.setOnClickListener(this);
        // The listener is attached before setProgress. If the bar's starting progress is not 20,
        // the call runs onProgressChanged and sets Padding to 40, and the following lines label it
        // 20 % and apply it.
        seekBarMargin.setOnSeekBarChangeListener(this);
        seekBarMargin.setProgress(20);
        txtMarginProgressValue.setText("20 %");
        LL_ImageCrop.setPadding(Padding, Padding, Padding, Padding);


        seekBarBorder = view.findViewById(R.id.seekBarBorder);
        txtBorderProgressValue = view.findViewById(R.id.txtBorderProgressValue);
        ic_clear_border = view.findViewById(R.id.ic_clear_border);
        // Swatch that opens the border color picker and then shows the chosen color.
        view_border_color = view.findViewById(R.id.view_border_color);
        view_border_color.setOnClickListener(this);
        ic_clear_border.setOnClickListener(this);
        seekBarBorder.setOnSeekBarChangeListener(this);
        // Border starts at 2 pixels while the bar and its label read 0.
        seekBarBorder.setProgress(0);
        txtBorderProgressValue.setText("0");
        imageViewFront.setPadding(Border, Border, Border, Border);

        //initialise SeekBars
        seekBarDropShadow = view.findViewById(R.id.seekBarDropShadow);
        txtDropShadowProgressValue = view.findViewById(R.id.txtDropShadowProgressValue);
        ic_clear_drop_shadow = view.findViewById(R.id.ic_clear_drop_shadow);
        ic_clear_drop_shadow.setOnClickListener(this);

        seekBarDropShadow.setOnSeekBarChangeListener(this);
        seekBarDropShadow.setProgress(0);
        txtDropShadowProgressValue.setText("0%");

        card_front = view.findViewById(R.id.card_view_left);
        // setCardElevation takes pixels. The shadow bar later passes its progress as that pixel
        // value, so progress 26 gives 26 px.
        card_front.setMaxCardElevation(CommonUtilities.getPixelsFromDPs(100, getActivity()));
        card_front.setCardElevation(CommonUtilities.convertPixelsToDp(26, getActivity()));
        seekBarBlur = view.findViewById(R.id.seekBarBlur);
        txtBlurProgressValue = view.findViewById(R.id.txtBlurProgressValue);
        ic_clear_blur = view.findViewById(R.id.ic_clear_blur);
        ic_clear_blur.setOnClickListener(this);
        seekBarBlur.setOnSeekBarChangeListener(this);
        // With a maximum of 100, full progress maps to blur radius 100 / 7 = 14 in
        // onProgressChanged.
        seekBarBlur.setMax(100);
        // The listener is already attached, so if the bar did not start at 1 this runs
        // onProgressChanged, sets BlurProgress to 1 and blurs at radius 1.
        seekBarBlur.setProgress(1);
        txtBlurProgressValue.setText("1%");

        LL_Background_Blur = view.findViewById(R.id.LL_Background_Blur);
        LL_Background_Color = view.findViewById(R.id.LL_Background_Color);
        LL_Background_Pattern = view.findViewById(R.id.LL_Background_Pattern);
        LL_Background_Texture = view.findViewById(R.id.LL_Background_Texture);
        LL_Background_Rotate = view.findViewById(R.id.LL_Background_Rotate);
        LL_Background_MainMenu = view.findViewById(R.id.LL_Background_MainMenu);
        LL_Background_Blur_Fragment = view.findViewById(R.id.fragment_Blur);
        LL_Background_Background = view.findViewById(R.id.LL_Background_Background);
        LL_Background_Gradiant = view.findViewById(R.id.LL_Background_Gradiant);

        LL_Background_Blur.setOnClickListener(this);
        LL_Background_Color.setOnClickListener(this);
        LL_Background_Pattern.setOnClickListener(this);
        LL_Background_Texture.setOnClickListener(this);
        LL_Background_Rotate.setOnClickListener(this);
        LL_Background_MainMenu.setOnClickListener(this);
        LL_Background_Blur_Fragment.setOnClickListener(this);
        LL_Background_Background.setOnClickListener(this);
        LL_Background_Gradiant.setOnClickListener(this);


        //Code for Adapter
        recyclerViewColor = view.findViewById(R.id.color_recycler_view);
        background_recycler_view = view.findViewById(R.id.background_recycler_view);
        // Six columns of color swatches.
        layoutManager = new GridLayoutManager(getActivity(), 6);
        recyclerViewColor.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 6);
        recyclerViewColor.setLayoutManager(layoutManager);
        recyclerViewColor.setItemAnimator(new DefaultItemAnimator());
        arrayList = new ArrayList<>();
        // Each color int from the BackColor array is stored as its decimal string for
        // SquareColorAdapter. For example, opaque white 0xFFFFFFFF becomes "-1".
        int[] ar = getResources().getIntArray(R.array.BackColor);

        for (int i = 0; i < ar.length; i++) {
            arrayList.add(String.valueOf(ar[i]));
        }
        colorAdapter = new SquareColorAdapter(arrayList, getActivity());
        recyclerViewColor.setAdapter(colorAdapter);

        LL_Add_Text = view.findViewById(R.id.LL_AddText);
        LL_FontStyle = view.findViewById(R.id.LL_FontStyle);
        LL_TextColor = view.findViewById(R.id.LL_TextColor);
        LL_TextOpacity = view.findViewById(R.id.LL_TextOpacity);

        FrameLayoutText = view.findViewById(R.id.FrameLayoutText);
        FrameLayoutText.setOnTouchListener(new MultiTouchListener());
        imgTextClose = view.findViewById(R.id.imgTextClose);
        textView = view.findViewById(R.id.textbubble);
        txtButtonText = view.findViewById(R.id.txtButtonText);
        LL_Done = view.findViewById(R.id.LL_Done);
        // LL_Text now names the Add Text view. The click listener set earlier stays on the view
        // with id LL_Text, and onClick handles R.id.LL_Text and R.id.LL_AddText separately.
        LL_Text = view.findViewById(R.id.LL_AddText);
        LL_TextMainLayout = view.findViewById(R.id.LL_TextMainLayout);
        TextOpacityFragment = view.findViewById(R.id.fragment_TextOpacity);

        txtButtonText.setText("Next");

        //Bubble text input dialog
        mBubbleInputDialog = new BubbleInputDialog(getActivity());

        opacityseekbar = view.findViewById(R.id.seekBarTextOpacity);
        // The range 0 to 255 matches an alpha byte. The label shows progress * 100 / 255, so 255
        // reads 100% and 128 reads 50% after integer division.
        opacityseekbar.setMax(255);
        opacityseekbar.setProgress(255);
        txtProgressValue = view.findViewById(R.id.txtProgressValue);
        txtProgressValue.setText(opacityseekbar.getProgress() * 100 / opacityseekbar.getMax() + "%");
        //Click Listener Section
        imgTextClose.setOnClickListener(this);
        mBubbleInputDialog.setCompleteCallBack(this);
        opacityseekbar.setOnSeekBarChangeListener(this);
        LL_Add_Text.setOnClickListener(this);
        LL_FontStyle.setOnClickListener(this);
        LL_TextColor.setOnClickListener(this);
        LL_TextOpacity.setOnClickListener(this);

        //Font list and opacity reset
        recyclerViewTextFonts = view.findViewById(R.id.recycler_view);
        opacityseekbar = view.findViewById(R.id.seekBarTextOpacity);
        opacityseekbar.setMax(255);
        opacityseekbar.setProgress(255);
        ic_setting_reset = view.findViewById(R.id.ic_clear_opacity);
        // When the bar was elsewhere, setProgress(255) runs onProgressChanged, which sets textView
        // alpha back to 1. The label is then rewritten from PrevOpacity as 100%.
        ic_setting_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ic_clear_opacity:
                        opacityseekbar.setProgress(255);
                        PrevOpacity = 255;
                        txtProgressValue.setText(PrevOpacity * 100 / 255 + "%");
                        break;
                }
            }
        });

        txtProgressValue = view.findViewById(R.id.txtProgressValue);
        txtProgressValue.setText(opacityseekbar.getProgress() * 100 / opacityseekbar.getMax() + "%");


        // Stickers reach this view through the static AddSticker.
        mStickerView = view.findViewById(R.id.sticker_view);
        mStickerView.setOnTouchListener(this);
        LL_done = view.findViewById(R.id.LL_Done);
        LL_done.setVisibility(View.VISIBLE);


        appPrefs = new AppPrefs(getActivity());
        recyclerSticker = view.findViewById(R.id.recycler_sticker);

        databaseAdapter = new DatabaseAdapter(getActivity());
        LL_done.setOnClickListener(this);

        try {
            // The banner is put into adViewContainer only once it loads. onError does nothing, so
            // on failure the container stays as laid out.
            final AdView adView = new AdView(mContext, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(final Ad ad) {

                    // Clearing first keeps at most one banner in the container if a load is
                    // reported again.
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fills the font list now, so the font panel has items the first time it opens.
        BindBackground("fonts");
        return view;
    }

    /**
     * Each call makes a new interstitial and drops the old reference, so a listener set on the old
     * one no longer belongs to fbFullAd. onClick therefore sets its listener after calling this.
     */
    private void loadFbFullAd() {
        fbFullAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        fbFullAd.loadAd();
    }

    /**
     * Plays the out animation on view. When it ends, view is hidden, flyIn plays on viewFlyIn and
     * viewFlyIn is made visible, so once both finish only the new panel shows.
     */
    public static void flyOutAndIn(final View view, final View viewFlyIn) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Clears the listener through the shared static field before flyIn, on the next
                // lines, reassigns that field to a new animation.
                SquareMainFragment.animation.setAnimationListener(null);
                view.clearAnimation();
                view.setVisibility(View.GONE);
                flyIn(viewFlyIn);
                viewFlyIn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Plays the in animation on view and drops the listener when it ends. It loads from mContext,
     * so it needs onCreateView to have run.
     */
    public static void flyIn(View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                SquareMainFragment.animation.setAnimationListener(null);
                view.clearAnimation();
            }
        });
    }

    /**
     * Reads a whole asset file into a string decoded as UTF-8, then deletes every match of the
     * trimmed key from appPrefs. available() is taken as the file size, and one read() is expected
     * to fill the buffer. replaceAll treats the key as a regular expression, not as literal text.
     */
    public static String readFileAsBase64String(String path) {
        String returnString;
        try {
            InputStream fIn = mContext.getAssets().open(path);
            int size = fIn.available();
            byte[] buffer = new byte[size];
            fIn.read(buffer);
            fIn.close();
            returnString = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            returnString = null;
        }

        final String key = appPrefs.getBIT128().trim();
        return returnString.replaceAll(key, "");
    }

    /**
     * Steps back one level from the panel named by viewCounter. Each case slides its panel out and
     * its parent in, then sets the parent's counter, and top-level panels also restore the Next
     * label. At the main menu it asks before leaving for MainActivity.
     */
    public static void manageBackPressed() {
        switch (viewCounter) {
            case 0: {
                if (viewCounter == 0) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE).setTitleText("Are you sure?").setContentText("You want to close ...!").setCancelText("No").setConfirmText("Yes").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Yes starts MainActivity and finishes the host activity; No only
                            // closes the dialog.
                            mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                            mActivity.finish();

                        }
                    }).show();
                }
            }

            break;

            case 1:
                txtApply.setText("Next");
                flyOutAndIn(LL_View_Background, LL_Main_Menu);
                viewCounter = 0;
                break;

            case 2:
                txtApply.setText("Next");
                flyOutAndIn(LL_View_Padding, LL_Main_Menu);
                viewCounter = 0;
                break;

            case 3:
                txtApply.setText("Next");
                flyOutAndIn(LL_View_Border, LL_Main_Menu);
                viewCounter = 0;
                break;

            case 4:
                txtApply.setText("Next");
                flyOutAndIn(LL_View_Drop_Shadow, LL_Main_Menu);
                viewCounter = 0;
                break;

            case 5:
                imgTextClose.setVisibility(View.GONE);
                txtApply.setText("Next");
                flyOutAndIn(FL_View_Text, LL_Main_Menu);
                viewCounter = 0;
                break;

            // The opacity panel returns to the text menu, so the label goes back to Done and the
            // counter to 5.
            case 6:
                txtApply.setText("Done");
                flyOutAndIn(TextOpacityFragment, LL_TextMainLayout);
                viewCounter = 5;
                break;

            // Fonts also return to the text menu, but the label keeps the Apply set when the font
            // list opened.
            case 7:
                flyOutAndIn(recyclerViewTextFonts, LL_TextMainLayout);
                viewCounter = 5;
                break;

            // Counter 8 serves both the sticker list and the abc list, since both fill
            // recyclerSticker.
            case 8:
                txtApply.setText("Next");
                flyOutAndIn(recyclerSticker, LL_Main_Menu);
                viewCounter = 0;
                break;

            // Background sub-panels return to the background menu with counter 1. Patterns,
            // backgrounds, gradients and textures share background_recycler_view, so cases 11 to
            // 14 do the same thing.
            case 10:
                flyOutAndIn(LL_Background_Blur_Fragment, LL_Background_MainMenu);
                viewCounter = 1;
                break;

            case 11:
                flyOutAndIn(background_recycler_view, LL_Background_MainMenu);
                viewCounter = 1;
                break;

            case 12:
                flyOutAndIn(background_recycler_view, LL_Background_MainMenu);
                viewCounter = 1;
                break;

            case 13:
                flyOutAndIn(background_recycler_view, LL_Background_MainMenu);
                viewCounter = 1;
                break;

            case 14:
                flyOutAndIn(background_recycler_view, LL_Background_MainMenu);
                viewCounter = 1;
                break;

            case 15:
                flyOutAndIn(recyclerViewColor, LL_Background_MainMenu);
                viewCounter = 1;
                break;
        }
    }

    /**
     * Opens a color wheel for the overlay text. Each picked color is applied to textView at once
     * and again on ok, so cancel keeps the last color picked.
     */
    private void viewTextColorPicker() {

        ColorPickerDialogBuilder
                .with(getActivity())
                .setTitle("Border Color")
                .initialColor(Color.parseColor("#ffffff"))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        textView.setTextColor(selectedColor);
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColor) {
                        textView.setTextColor(selectedColor);
                        if (allColor != null) {
                            StringBuilder stringBuilder = null;
                            for (Integer color : allColor) {
                                if (color != null) {
                                    if (stringBuilder == null)
                                        stringBuilder = new StringBuilder("Color List:");
                                    stringBuilder.append("\r\n#" + Integer.toHexString(color
                                            .intValue()).toUpperCase());
                                }
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_bright))
                .build()
                .show();
    }


    //Bind asset lists to the recycler views-------------------------------------------
    public void BindBackground(final String folder) {

        // Every call resets background_recycler_view to a horizontal list, whatever folder is
        // asked for. Each case lists one asset folder, wraps each file as folder/name in a
        // DataModel and sets a new adapter. Folder names are case-sensitive, and an unmatched name
        // gets only the layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        background_recycler_view.setLayoutManager(layoutManager);

        ArrayList<DataModel> dataModelArrayList;
        switch (folder) {

            // Fonts go to recyclerViewTextFonts. Sticker and abc both go to recyclerSticker, so
            // binding one replaces the other.
            case "fonts":
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                dataModelArrayList = new ArrayList<>();
                try {

                    recyclerViewTextFonts.setLayoutManager(layoutManager1);
                    // An empty folder gives an adapter with no items. A file a.ttf here becomes
                    // the path fonts/a.ttf.
                    String[] ar = getActivity().getResources().getAssets().list(folder);
                    if (ar != null) {
                        for (String a : ar) {
                            dataModelArrayList.add(new DataModel(folder + "/" + a));
                        }

                        SquareTextFontsAdapter adapter = new SquareTextFontsAdapter(dataModelArrayList, getActivity());
                        recyclerViewTextFonts.setAdapter(adapter);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case "sticker":
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                dataModelArrayList = new ArrayList<>();
                try {

                    recyclerSticker.setLayoutManager(layoutManager2);
                    String[] ar = getActivity().getResources().getAssets().list(folder);
                    if (ar != null) {
                        for (String a : ar) {
                            dataModelArrayList.add(new DataModel(folder + "/" + a));
                        }

                        SquareStickerAdapter adapter = new SquareStickerAdapter(dataModelArrayList, getActivity());
                        recyclerSticker.setAdapter(adapter);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case "abc":
                LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                dataModelArrayList = new ArrayList<>();
                try {

                    recyclerSticker.setLayoutManager(layoutManager3);
                    String[] ar = getActivity().getResources().getAssets().list(folder);
                    if (ar != null) {
                        for (String a : ar) {
                            dataModelArrayList.add(new DataModel(folder + "/" + a));
                        }

                        SquareabcAdapter adapter = new SquareabcAdapter(dataModelArrayList, getActivity());
                        recyclerSticker.setAdapter(adapter);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            // These four background kinds read the b subfolder, so a file x.png gives
            // patterns/b/x.png.
            case "patterns":
                dataModelArrayList = new ArrayList<>();
                try {

                    String[] ar = getActivity().getResources().getAssets().list(folder + "/b");
                    if (ar != null) {
                        for (String a : ar) {
                            dataModelArrayList.add(new DataModel(folder + "/b" + "/" + a));
                        }

                        SquarePatternAdapter adapter = new SquarePatternAdapter(dataModelArrayList, getActivity());
                        background_recycler_view.setAdapter(adapter);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case "Backgrounds":
                dataModelArrayList = new ArrayList<>();
                try {

                    String[] ar = getActivity().getResources().getAssets().list(folder + "/b");
                    if (ar != null) {
                        for (String a : ar) {
                            dataModelArrayList.add(new DataModel(folder + "/b" + "/" + a));
                        }

                        SquareBackgroundAdapter adapter = new SquareBackgroundAdapter(dataModelArrayList, getActivity());
                        background_recycler_view.setAdapter(adapter);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case "Gradients":
                dataModelArrayList = new ArrayList<>();
                try {

                    String[] ar = getActivity().getResources().getAssets().list(folder + "/b");
                    if (ar != null) {
                        for (String a : ar) {
                            dataModelArrayList.add(new DataModel(folder + "/b" + "/" + a));
                        }

                        SquareGradientAdapter adapter = new SquareGradientAdapter(dataModelArrayList, getActivity());
                        background_recycler_view.setAdapter(adapter);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case "Textures":
                dataModelArrayList = new ArrayList<>();
                try {

                    String[] ar = getActivity().getResources().getAssets().list(folder + "/b");
                    if (ar != null) {
                        for (String a : ar) {
                            dataModelArrayList.add(new DataModel(folder + "/b" + "/" + a));
                        }

                        SquareTexturesAdapter adapter = new SquareTexturesAdapter(dataModelArrayList, getActivity());
                        background_recycler_view.setAdapter(adapter);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    public static void displayAds() {
    }

    //Click Listener Sections-----------------------------------------------------------------------
    @Override
    public void onClick(View v) {

        // Runs before any click is handled.
        displayAds();

        switch (v.getId()) {

            // The shared action button acts by its label: Next captures the square and opens the
            // filters screen, while Apply and Done step back through manageBackPressed.
            case R.id.LL_Done:
                if (txtApply.getText().equals("Next")) {
                    imgTextClose.setVisibility(View.GONE);
                    // FinalBitmap is made from layoutmain's drawing cache so the filters fragment
                    // can read what the square shows; the text close icon is hidden first.
                    CommonUtilities.FinalBitmap = Bitmap.createBitmap(layoutmain.getDrawingCache());
                    FragmentManager fragmentManager = getFragmentManager();
                    SquareFiltersFragment fragments = new SquareFiltersFragment();
                    // addToBackStack lets the system back step return to this fragment.
                    fragmentManager.beginTransaction().replace(R.id.container, fragments).addToBackStack(null).commit();
                } else if (txtApply.getText().equals("Apply")) {
                    // Trace: from patterns (counter 11), Apply keeps its label and returns to the
                    // background menu with counter 1. A second Apply sees counter 1 and sets Done,
                    // and case 1 then sets Next and returns to the main menu.
                    if (viewCounter == 1) {
                        txtApply.setText("Done");
                    }
                    manageBackPressed();
                } else if (txtApply.getText().equals("Done")) {
                    txtApply.setText("Next");
                    manageBackPressed();
                }
                break;

            // If an interstitial is ready it is shown, and the background menu opens only when it
            // is dismissed. Otherwise a new ad is requested and the menu opens at once. The
            // listener is attached after show() but before dismissal, so onInterstitialDismissed
            // still reaches it.
            case R.id.LL_BackGround:
                if(fbFullAd.isAdLoaded()) {
                    fbFullAd.show();
                }
                else {
                    loadFbFullAd();
                    txtApply.setText("Done");
                    flyOutAndIn(LL_Main_Menu, LL_View_Background);
                    viewCounter = 1;
                }
                fbFullAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Requests the next ad and then does the same steps as the branch with no
                        // loaded ad.
                        loadFbFullAd();
                        txtApply.setText("Done");
                        flyOutAndIn(LL_Main_Menu, LL_View_Background);
                        viewCounter = 1;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                break;

            // flag false means the bubble was closed with imgTextClose, so this tap shows it again
            // with placeholder text. Otherwise the input dialog edits textView and onComplete sets
            // the result.
            case R.id.LL_AddText:
                if (!flag) {
                    FrameLayoutText.setVisibility(View.VISIBLE);
                    textView.setText("Enter Text..");
                    flag = true;
                } else {
                    mBubbleInputDialog.setBubbleTextView(textView);
                    mBubbleInputDialog.show();
                }
                break;


            // Same ad gating as the background menu. Sticker assets are bound on each open,
            // replacing any abc list in recyclerSticker.
            case R.id.LL_Sticker:
                if(fbFullAd.isAdLoaded()) {
                    fbFullAd.show();
                }
                else {
                    loadFbFullAd();
                    BindBackground("sticker");
                    viewCounter = 8;
                    txtApply.setText("Done");
                    flyOutAndIn(LL_Main_Menu, recyclerSticker);
                }
                fbFullAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        loadFbFullAd();
                        BindBackground("sticker");
                        viewCounter = 8;
                        txtApply.setText("Done");
                        flyOutAndIn(LL_Main_Menu, recyclerSticker);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                break;

            // Uses the same list view and counter as stickers, filled from the abc folder.
            case R.id.LL_Abc:
                if(fbFullAd.isAdLoaded()) {
                    fbFullAd.show();
                }
                else {
                    loadFbFullAd();
                    BindBackground("abc");
                    viewCounter = 8;
                    txtApply.setText("Done");
                    flyOutAndIn(LL_Main_Menu, recyclerSticker);
                }
                fbFullAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        loadFbFullAd();
                        BindBackground("abc");
                        viewCounter = 8;
                        txtApply.setText("Done");
                        flyOutAndIn(LL_Main_Menu, recyclerSticker);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                break;

            // Each background kind binds its folder, labels the button Apply and sets its own
            // counter, so going back returns to the background menu.
            case R.id.LL_Background_Background:
                txtApply.setText("Apply");
                viewCounter = 12;
                BindBackground("Backgrounds");
                flyOutAndIn(LL_Background_MainMenu, background_recycler_view);
                break;

            // Moves the bar to the stored BlurProgress. If that moves the bar, onProgressChanged
            // blurs again at that value.
            case R.id.LL_Background_Blur:
                txtApply.setText("Apply");
                viewCounter = 10;
                txtBlurProgressValue.setText(BlurProgress + " %");
                seekBarBlur.setProgress(BlurProgress);
                flyOutAndIn(LL_Background_MainMenu, LL_Background_Blur_Fragment);
                break;

            // The color list was filled once in onCreateView, so this case does not bind anything.
            case R.id.LL_Background_Color:
                txtApply.setText("Apply");
                viewCounter = 15;
                flyOutAndIn(LL_Background_MainMenu, recyclerViewColor);
                break;

            case R.id.LL_Background_Gradiant:
                txtApply.setText("Apply");
                viewCounter = 13;
                BindBackground("Gradients");
                flyOutAndIn(LL_Background_MainMenu, background_recycler_view);
                break;

            case R.id.LL_Background_Pattern:
                txtApply.setText("Apply");
                viewCounter = 11;
                BindBackground("patterns");
                flyOutAndIn(LL_Background_MainMenu, background_recycler_view);
                break;

            // Rotates the blurred backdrop 90 degrees per tap, starting from the current bitmap.
            // If imageViewBlur holds no BitmapDrawable, as with the no-photo fallback that sets
            // only a background, the cast or call throws and the tap changes nothing.
            case R.id.LL_Background_Rotate:
                try {
                    Bitmap bitmap = ((BitmapDrawable) imageViewBlur.getDrawable()).getBitmap();
                    Matrix matrix = new Matrix();
                    matrix.setRotate(90);
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    imageViewBlur.setImageBitmap(bitmap1);
                } catch (Exception e) {
                }
                // counter is read only by onTouch.
                counter = 0;
                break;

            case R.id.LL_Background_Texture:
                txtApply.setText("Apply");
                viewCounter = 14;
                BindBackground("Textures");
                flyOutAndIn(LL_Background_MainMenu, background_recycler_view);
                break;

            case R.id.LL_TextColor:
                viewTextColorPicker();
                break;

            // Hides the font list in case it is showing, then shows the opacity bar; counter 6
            // leads back to the text menu.
            case R.id.LL_TextOpacity:

                viewCounter = 6;
                recyclerViewTextFonts.setVisibility(View.GONE);
                txtButtonText.setText("Apply");
                flyOutAndIn(LL_TextMainLayout, TextOpacityFragment);
                break;

            // Opens the border panel directly, without the ad gate used by background, sticker and
            // shadow.
            case R.id.LL_Border:
                txtApply.setText("Apply");
                flyOutAndIn(LL_Main_Menu, LL_View_Border);
                viewCounter = 3;
                break;


            // Same ad gating as the background menu. The shadow panel opens when the ad is
            // dismissed, or at once when none is loaded.
            case R.id.LL_Drop_Shadow:
                if(fbFullAd.isAdLoaded()) {
                    fbFullAd.show();
                }
                else {
                    loadFbFullAd();
                    txtApply.setText("Apply");
                    flyOutAndIn(LL_Main_Menu, LL_View_Drop_Shadow);
                    viewCounter = 4;
                }
                fbFullAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        loadFbFullAd();
                        txtApply.setText("Apply");
                        flyOutAndIn(LL_Main_Menu, LL_View_Drop_Shadow);
                        viewCounter = 4;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                break;

            case R.id.LL_FLIP_HORIZONTAL:
                // Each tap builds a new bitmap from the one on screen, so flips and rotations add
                // up. Two flips, or four rotations, give back the starting orientation. The front
                // drawable must be a BitmapDrawable for the cast. With no photo it holds none.
                Bitmap bitmap = ((BitmapDrawable) imageViewFront.getDrawable()).getBitmap();
                if (bitmap == null)
                    break;
                Matrix matrix = new Matrix();
                // preScale(-1, 1) mirrors the x axis. createBitmap with this matrix keeps width
                // and height, so only the content is mirrored.
                matrix.preScale(-1, 1);
                Bitmap originalBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                imageViewFront.setImageBitmap(originalBitmap);
                break;

            case R.id.LL_FLIP_VERTICAL:
                bitmap = ((BitmapDrawable) imageViewFront.getDrawable()).getBitmap();
                if (bitmap == null)
                    break;
                matrix = new Matrix();
                // Same steps as the horizontal flip, with preScale(1, -1) mirroring top to bottom.
                matrix.preScale(1, -1);
                originalBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                imageViewFront.setImageBitmap(originalBitmap);
                break;

            // Shows the font list and hides the opacity panel so one text sub-panel is visible;
            // counter 7 leads back to the text menu.
            case R.id.LL_FontStyle:
                flyOutAndIn(LL_TextMainLayout, recyclerViewTextFonts);
                viewCounter = 7;
                TextOpacityFragment.setVisibility(View.GONE);
                txtButtonText.setText("Apply");
                break;

            case R.id.LL_Padding:
                txtApply.setText("Apply");
                flyOutAndIn(LL_Main_Menu, LL_View_Padding);
                viewCounter = 2;
                break;

            // Hides the bubble and clears flag, so the next Add Text tap brings it back with
            // placeholder text.
            case R.id.imgTextClose:
                FrameLayoutText.setVisibility(View.GONE);
                flag = false;
                break;

            case R.id.LL_Rotate:
                bitmap = ((BitmapDrawable) imageViewFront.getDrawable()).getBitmap();
                if (bitmap == null)
                    break;
                matrix = new Matrix();
                // A 90 degree turn swaps the sides: an 800 x 600 bitmap comes back as 600 x 800.
                matrix.setRotate(90);
                Bitmap sbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                imageViewFront.setImageBitmap(sbitmap);
                break;

            case R.id.LL_Text:
                // Opens the text menu with the close icon shown; going back through case 5 hides
                // the icon again.
                imgTextClose.setVisibility(View.VISIBLE);
                txtApply.setText("Done");
                flyOutAndIn(LL_Main_Menu, FL_View_Text);
                viewCounter = 5;
                break;

            case R.id.ic_clear_blur:

                try {
                    // 40 is also BlurProgress's starting value.
                    BlurProgress = 40;
                    txtBlurProgressValue.setText(BlurProgress + " %");
                    // If the bar was elsewhere, this fires onProgressChanged, which blurs at
                    // radius 40 / 7 = 5. The blur below gives the same radius, as the bar shows.
                    seekBarBlur.setProgress(BlurProgress);
                    Bitmap bitmap1 = CommonUtilities.fastblur(CommonUtilities.BlurBitmap, 1f, BlurProgress / 7);
                    imageViewBlur.setImageBitmap(bitmap1);
                } catch (Exception e) {

                }
                break;

            case R.id.ic_clear_border:
                // Zero padding leaves no space for the background color around the photo, so no
                // border shows.
                Border = 0;
                imageViewFront.setPadding(Border ,Border, Border, Border);
                txtBorderProgressValue.setText("0");
                seekBarBorder.setProgress(Border);
                break;

            case R.id.ic_clear_drop_shadow:
                // Zero elevation removes the card shadow. setProgress(0) reaches onProgressChanged
                // only if the bar moves, and there it sets the same zero.
                DropShadow = 0;
                txtDropShadowProgressValue.setText(DropShadow + " %");
                seekBarDropShadow.setProgress(0);
                card_front.setCardElevation(DropShadow);
                break;

            case R.id.ic_clear_margin:
                // Padding 40 goes with progress 20, the same start state onCreateView sets.
                Padding = 40;
                LL_ImageCrop.setPadding(Padding, Padding, Padding, Padding);
                txtMarginProgressValue.setText("20 %");
                // the seek bar maps progress to padding as progress * 2
                seekBarMargin.setProgress(Padding / 2);
                break;

            case R.id.view_border_color:
                viewBorderColorPicker();
                break;
        }

    }

    /**
     * Picks the border color. Each chosen color goes to the swatch and to imageViewFront's
     * background, which shows through the Border padding. As in the text picker, colors apply on
     * selection, so cancel keeps the last one.
     */
    private void viewBorderColorPicker() {
        ColorPickerDialogBuilder
                .with(getActivity())
                .setTitle("Border Color")
                .initialColor(Color.parseColor("#ffffff"))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                        view_border_color.setBackgroundColor(selectedColor);
                        imageViewFront.setBackgroundColor(selectedColor);
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColor) {

                        view_border_color.setBackgroundColor(selectedColor);
                        imageViewFront.setBackgroundColor(selectedColor);

                        if (allColor != null) {
                            StringBuilder stringBuilder = null;
                            for (Integer color : allColor) {
                                if (color != null) {
                                    if (stringBuilder == null)
                                        stringBuilder = new StringBuilder("Color List:");
                                    stringBuilder.append("\r\n#" + Integer.toHexString(color
                                            .intValue()).toUpperCase());
                                }
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        Bitmap bitmap1;
        // Also runs for setProgress calls made from code, and fromUser is not checked, so
        // code-driven moves change the views exactly as drags do.
        switch (seekBar.getId()) {

            case R.id.seekBarBorder:
                Border = progress;

                imageViewFront.setPadding(Border, Border, Border, Border);
                txtBorderProgressValue.setText("" + Border);
                // Writes back the value the bar already holds, so the bar stays where it is.
                seekBarBorder.setProgress(Border);
                break;

            case R.id.seekBarDropShadow:
                    DropShadow = progress;
                    txtDropShadowProgressValue.setText(DropShadow + " %");
                    // Progress goes in as pixels, so 26 gives a 26 px elevation.
                    card_front.setCardElevation(DropShadow);
                 break;

            case R.id.seekBarMargin:
                // Progress 20 gives 40 px of padding; the label shows the progress, not the
                // pixels.
                Padding = progress * 2;
                LL_ImageCrop.setPadding(Padding, Padding, Padding, Padding);
                txtMarginProgressValue.setText(progress + " %");
                break;

            case R.id.seekBarTextOpacity:
                txtProgressValue.setText(progress * 100 / seekBar.getMax() + "%");
                // Alpha is progress over the maximum, for example 128 / 255 = 0.50. opacityseekbar
                // and seekBar are the same bar here.
                textView.setAlpha((float) (opacityseekbar.getProgress()) / seekBar.getMax());
                break;

            case R.id.seekBarBlur:
                // The label follows the progress at once. The blur reads
                // CommonUtilities.BlurBitmap, and any failure is printed.
                txtBlurProgressValue.setText(progress + " %");
                try {
                    // From 7 up the radius is progress / 7, so 40 gives 5 and 100 gives 14. Values
                    // 1 to 6 use progress as the radius, so 6 gives 6 while 7 to 13 give 1.
                    // Progress 0 blurs at radius 1 and leaves BlurProgress unchanged.
                    if (progress >= 7) {
                        BlurProgress = progress;
                        txtBlurProgressValue.setText(progress + " %");
                        if (imageBackFlag)
                            bitmap1 = CommonUtilities.fastblur(CommonUtilities.BlurBitmap, 1f, BlurProgress / 7);
                        else
                            bitmap1 = CommonUtilities.fastblur(CommonUtilities.BlurBitmap, 1f, BlurProgress / 7);

                        imageViewBlur.setImageBitmap(bitmap1);
                    } else if (progress <= 6 && progress >= 1) {
                        BlurProgress = progress;
                        if (imageBackFlag)
                            bitmap1 = CommonUtilities.fastblur(CommonUtilities.BlurBitmap, 1f, BlurProgress);
                        else
                            bitmap1 = CommonUtilities.fastblur(CommonUtilities.BlurBitmap, 1f, BlurProgress);

                        imageViewBlur.setImageBitmap(bitmap1);
                    } else {
                        bitmap1 = CommonUtilities.fastblur(CommonUtilities.BlurBitmap, 1f, 1);
                        imageViewBlur.setImageBitmap(bitmap1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        switch (seekBar.getId()) {
            case R.id.seekBarTextOpacity:

                break;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returns false below, so each touch passes on to the view's other handling.
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (counter != 0) {

                }
                break;
        }
        return false;
    }

    public void onComplete(View mContentView, String mInputText) {

        // mContentView is the TextView given to setBubbleTextView, so for textView the cast holds.
        // The frame is shown again in case it was hidden.
        TextView mEmoteTextView = (TextView) mContentView;
        mEmoteTextView.setText(mInputText);
        FrameLayoutText.setVisibility(View.VISIBLE);
    }

    public static void AddSticker(Bitmap bitmap_temp) {
        // Static so code without a fragment reference can add a sticker. mStickerView is assigned
        // in onCreateView, so calls must come after it.
        mStickerView.addSticker(bitmap_temp);
    }
}
