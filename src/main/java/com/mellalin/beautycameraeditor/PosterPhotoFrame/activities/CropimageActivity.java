/*
 * Lets the user paint a mask over a square photo and hands the result to PhotoFrameActivity.
 * onCreate reads the screen width, binds the views and shows CommonUtilities.bitmap in a square
 * image view, then makes a square DrawingView the only child of fl_editor with its drawing cache
 * enabled. The brush, move, eraser, undo and redo buttons drive that DrawingView through two seek
 * bars. The OK button copies fl_editor's drawing cache into CommonUtilities.BitmapMask, either at
 * once or after an interstitial ad is dismissed, then opens PhotoFrameActivity and finishes. A
 * first-run tutorial dialog, a banner with a fallback, and a back-press prompt that clears
 * DrawingView's static path lists complete the screen.
 */
package com.mellalin.beautycameraeditor.PosterPhotoFrame.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.Utils.AppPrefs;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.activities.MainActivity;

public class CropimageActivity extends AppCompatActivity {
    FrameLayout fl_editor;
    DrawingView drawingView;
    /**
     * Static so the static blur method and the ad views built in bindID can reach a Context; it is
     * set in onCreate, so blur needs this activity to have been created first.
     */
    static Context mContext;
    SeekBar seek_Bsize, seek_Bmove;
    ImageView ic_brush, ic_Bmove, ic_undo, ic_redo, ic_eraser, main_image, ic_ok, ic_close,

    imgCropedImage;
    static RelativeLayout adViewContainer;
    /**
     * Current tutorial step, 1 to 3; step 3 dismisses the dialog and resets it to 1.
     */
    int dialogCounter = 1;
    ImageView ThemePreviewImage;
    AppPrefs objPrefs;
    private Context context;
    private InterstitialAd fbFullAd;
    private Animation animation;
    /**
     * Read once in onCreate; only the width is used, as both sides of every square editor view.
     */
    static int DisplayWidth, DisplayHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropimage);
        mContext = this;
        context = this;

        loadFbFullAd();
        Display display = getWindowManager().getDefaultDisplay();
        // These must be set before bindID, which sizes fl_editor from DisplayWidth.
        DisplayWidth = display.getWidth();
        DisplayHeight = display.getHeight();
        bindID();

        imgCropedImage.setImageBitmap(CommonUtilities.bitmap);
        // Width is used for both sides, so on a 1080 px wide screen the photo area is 1080 x 1080.
        FrameLayout.LayoutParams square = new FrameLayout.LayoutParams(DisplayWidth, DisplayWidth);
        imgCropedImage.setLayoutParams(square);

        drawingView = new DrawingView(this);
        drawingView.setLayoutParams(new FrameLayout.LayoutParams(DisplayWidth, DisplayWidth));
        drawingView.touch_up3();
        drawingView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        drawingView.setTouchable(true);
        fl_editor.setDrawingCacheEnabled(true);
        fl_editor.buildDrawingCache();
        // removeAllViews leaves fl_editor with the DrawingView as its only child, so the drawing
        // cache later holds just the painted view.
        fl_editor.removeView(drawingView);
        fl_editor.removeAllViews();
        fl_editor.addView(drawingView);
        // Turning the cache off and on again drops any cache built earlier, and buildDrawingCache
        // then renders the new child.
        fl_editor.setDrawingCacheEnabled(false);
        fl_editor.setDrawingCacheEnabled(true);
        fl_editor.buildDrawingCache();
        ic_ok.setOnClickListener(v -> {
            // If an interstitial is ready it is shown, and the dismissal handler below does the
            // hand-off; otherwise the hand-off runs at once and a new ad is requested.
            if (fbFullAd.isAdLoaded()) {
                fbFullAd.show();
            } else {
                loadFbFullAd();
                drawingView.touch_up2();
                imgCropedImage.setImageBitmap(CommonUtilities.bitmap);
                // Both canvas sides are the screen width, matching the square editor.
                CommonUtilities.canvasHeight = DisplayWidth;
                CommonUtilities.canvasWidth = DisplayWidth;
                // The cache bitmap belongs to the view and is rebuilt or released with it, so a
                // copy is stored as the mask for the next screen.
                CommonUtilities.BitmapMask =
                        Bitmap.createBitmap(fl_editor.getDrawingCache().copy(fl_editor.getDrawingCache().getConfig(), true));

                startActivity(new Intent(this, PhotoFrameActivity.class));
                finish();
            }

            fbFullAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Same hand-off as the no-ad branch: snapshot the mask, open
                    // PhotoFrameActivity and close this screen.
                    loadFbFullAd();
                    drawingView.touch_up2();
                    imgCropedImage.setImageBitmap(CommonUtilities.bitmap);
                    CommonUtilities.canvasHeight = DisplayWidth;
                    CommonUtilities.canvasWidth = DisplayWidth;
                    CommonUtilities.BitmapMask =
                            Bitmap.createBitmap(fl_editor.getDrawingCache().copy(fl_editor.getDrawingCache().getConfig(), true));

                    startActivity(new Intent(CropimageActivity.this, PhotoFrameActivity.class));
                    finish();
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

        });

        // Brush mode shows the size bar, hides the move bar and makes the DrawingView respond to
        // touch.
        ic_brush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seek_Bsize.setVisibility(View.VISIBLE);
                seek_Bmove.setVisibility(View.GONE);
                drawingView.setTouchable(true);


                // The listener is installed on each click; the seek bar progress is passed
                // straight on as the brush size.
                seek_Bsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        drawingView.setBrushSize(i);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }
        });


        // Move mode swaps the visible seek bar and writes its progress into drawingView.brushMove;
        // touch mode is left as it was.
        ic_Bmove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seek_Bsize.setVisibility(View.GONE);
                seek_Bmove.setVisibility(View.VISIBLE);

                seek_Bmove.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        drawingView.brushMove = i;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }
        });

        ic_eraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seek_Bsize.setVisibility(View.VISIBLE);
                seek_Bmove.setVisibility(View.GONE);
                // The eraser reuses the size seek bar and its listener, which the brush sets.
                ic_brush.performClick();
                // Called after performClick, so eraser mode is applied on top of the brush
                // handler's setTouchable(true).
                drawingView.setTouchableeraser(true);
            }
        });

        ic_redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo and redo delegate to the DrawingView's own path history.
                drawingView.onClickRedo();

            }
        });

        ic_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingView.onClickUndo();
            }
        });
    }

    final void loadFbFullAd() {
        // A new ad object replaces the old one on each call, so callers that just showed or
        // skipped an ad get a fresh one loading.
        fbFullAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        fbFullAd.loadAd();
    }

    /**
     * Binds the views, sizes fl_editor as a square, starts the banner and shows the tutorial on
     * first run; it relies on mContext and DisplayWidth being set already.
     */
    private void bindID() {
        main_image = (ImageView) findViewById(R.id.main_mageview);
        ic_ok = (ImageView) findViewById(R.id.ic_ok);
        seek_Bsize = (SeekBar) findViewById(R.id.seek_Bsize);
        seek_Bmove = (SeekBar) findViewById(R.id.seek_Bmove);
        ic_brush = (ImageView) findViewById(R.id.ic_brush);
        ic_Bmove = (ImageView) findViewById(R.id.ic_brush_move);
        ic_redo = (ImageView) findViewById(R.id.ic_redo);
        ic_undo = (ImageView) findViewById(R.id.ic_undo);
        ic_eraser = (ImageView) findViewById(R.id.ic_eraser);
        // The preview shows whatever mask is left in CommonUtilities.BitmapMask, which the back
        // prompt sets to null.
        main_image.setImageBitmap(CommonUtilities.BitmapMask);

        fl_editor = (FrameLayout) findViewById(R.id.fl_Editor);
        imgCropedImage = (ImageView) findViewById(R.id.imgCropedImage);
        fl_editor.setLayoutParams(new FrameLayout.LayoutParams(DisplayWidth,
                DisplayWidth));

        adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        // A Google banner is tried first; if it fails, a Facebook banner is loaded instead, and
        // whichever loads replaces the container's contents. Errors while building the ad are only
        // printed.
        try {
            final AdView googleAdView = new AdView(mContext);
            googleAdView.setAdSize(AdSize.SMART_BANNER);
            googleAdView.setAdUnitId(getString(R.string.google_banner_id));
            googleAdView.loadAd(new AdRequest.Builder().build());
            googleAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(mContext,
                            "YOUR_PLACEMENT_ID",
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    adView.loadAd();
                    adView.setAdListener(new com.facebook.ads.AdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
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
                }

                @Override
                public void onAdLoaded() {
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(googleAdView);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        objPrefs = new AppPrefs(CropimageActivity.this);
        // An unset flag may read as "false", empty or a single space; any of these shows the
        // tutorial, and the flag is then stored as "true" so it appears only once.
        if (objPrefs.getisTutorialDialog().equals("false") || objPrefs.getisTutorialDialog()
                .equals("") || objPrefs.getisTutorialDialog().equals(" ")) {
            dialog();
            objPrefs.setisTutorialDialog("true");
        }


    }

    /**
     * Opens this screen with the Uri set as the intent data.
     */
    public static void startWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, CropimageActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Non-cancelable tutorial whose GetStarted button steps through dialogCounter: the first press
     * slides the preview and shows the brushing text, the second shows the done button and "GET
     * THE RESULT", the third closes it.
     */
    public void dialog() {
        final Dialog dialog = new Dialog(CropimageActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.information_dialog);
        CardView lnrContinue = (CardView) dialog.findViewById(R.id.card_view);
        FrameLayout.LayoutParams lnrContinueParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lnrContinueParams.setMargins(30, 50, 30, 50);
        FrameLayout GetStarted = (FrameLayout) dialog.findViewById(R.id.GetStarted);
        final TextView txtDescription = (TextView) dialog.findViewById(R.id.txtThemeName);
        final ImageView txtStepButton = (ImageView) dialog.findViewById(R.id.txtStepButton);
        ThemePreviewImage = (ImageView) dialog.findViewById(R.id.ThemePreviewImage);
        GetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (dialogCounter) {
                    case 1:
                        dialogCounter = 2;
                        animateThemePreviewImage(1);
                        txtDescription.setText(
                                "Brush the Area that Remains in Focus. Draw Brush on those places which you want to Expose and Display. Rest of area will be Blast with Shimmer Color Spots.");
                        break;
                    case 2:
                        dialogCounter = 3;
                        animateThemePreviewImage(2);
                        // The last step uses larger text for the short closing line.
                        txtDescription.setTextSize(20);
                        txtStepButton.setImageResource(R.drawable.dialog_done);
                        txtDescription.setText("GET THE RESULT");

                        break;
                    case 3:
                        dialog.dismiss();
                        // Reset so a dialog shown again starts from the first step.
                        dialogCounter = 1;
                        break;


                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Delegates to flyRightToLeft, which swaps the preview picture for the given step
     * mid-animation.
     */
    private void animateThemePreviewImage(int i) {


        flyRightToLeft(ThemePreviewImage, i);

    }

    //Animate Right to Left
    public void flyRightToLeft(final View view, final int step) {
        // Plays the tutorial_dialog_left_to_right animation; when it ends the preview picture is
        // swapped for the step, and flyLeftToRight plays the return animation.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.tutorial_dialog_left_to_right);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is cleared on the shared animation field before flyLeftToRight
                // replaces it, so this end handler runs once.
                CropimageActivity.this.animation.setAnimationListener(null);
                view.clearAnimation();
                // Step 1 shows imgstep1 and step 2 shows img_privacy_dialog; any other step keeps
                // the current picture.
                if (step == 1) {
                    ThemePreviewImage.setImageResource(R.drawable.imgstep1);
                } else if (step == 2) {
                    ThemePreviewImage.setImageResource(R.drawable.img_privacy_dialog);
                }
                flyLeftToRight(view);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @SuppressLint("NewApi")
    public static Bitmap blur(Bitmap image, int RadiusBlur) {
        Bitmap outputBitmap = Bitmap.createBitmap(image);

        RenderScript rs = RenderScript.create(mContext);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, image);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        theIntrinsic.setRadius(RadiusBlur);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // Destroying the context releases the script and allocations made in it.
        rs.destroy();

        return outputBitmap;
    }

    public void flyLeftToRight(final View view) {
        // Plays the tutorial_dialog_right_to_left animation and clears its listener and the view's
        // animation when done.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.tutorial_dialog_right_to_left);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                CropimageActivity.this.animation.setAnimationListener(null);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("Are you sure?")
                .setContentText("You want to Reset All Changes ...!").setCancelText("No")
                .setConfirmText("Yes").showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                try {
                    // The path lists are static on DrawingView, so they outlive this activity
                    // unless cleared here; any error while clearing is ignored so the exit still
                    // happens.
                    DrawingView.paths.clear();
                    DrawingView.undonePaths.clear();
                    CommonUtilities.BitmapMask = null;
                } catch (Exception e) {

                }
                finish();
                startActivity(new Intent(CropimageActivity.this, MainActivity.class));
                // Slide transition for the return to MainActivity.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        }).show();
    }
}
