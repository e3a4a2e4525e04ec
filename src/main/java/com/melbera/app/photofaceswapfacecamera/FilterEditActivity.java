/*
 * Loads a photo from the path in the FilePath extra and shows it. The user taps one of 58
 * thumbnails in a horizontal strip to preview an effect, and can save what is displayed. onCreate
 * decodes a small, mutable copy into mBitmap. Every effect reads that bitmap as its unchanged
 * source, so each tap renders it afresh and only replaces what MainImage shows; effects never
 * stack. The adapter and the click switch both index by position into one shared ordering. The
 * save button starts Image_save, which captures main_frame, passes the file path to ShareActivity
 * and finishes this activity, while ShowFullAds loads an interstitial alongside.
 */
package com.melbera.app.photofaceswapfacecamera;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melbera.app.photofaceswapfacecamera.Sticker.Text.Utility;
import com.melbera.app.photofaceswapfacecamera.filter.IF1977Filter;
import com.melbera.app.photofaceswapfacecamera.filter.IFAmaroFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFBrannanFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFEarlybirdFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFHefeFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFHudsonFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFInkwellFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFLomoFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFLordKelvinFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFNashvilleFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFRiseFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFSierraFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFSutroFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFToasterFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFValenciaFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFWaldenFilter;
import com.melbera.app.photofaceswapfacecamera.filter.IFXprollFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class FilterEditActivity extends AppCompatActivity {

    /**
     * Holds the current preview: it starts as mBitmap, and each effect tap swaps in a freshly
     * filtered render.
     */
    ImageView MainImage;
    /**
     * Strip of effect thumbnails filled by Effectimages; the position of a tapped item picks the
     * switch case in onItemClick.
     */
    HorizontalListView effecthori;
    /**
     * Image_save draws this container's whole content, including MainImage's filtered preview,
     * into the saved file, not mBitmap itself.
     */
    FrameLayout main_frame;
    ImageView imgSave;
    /**
     * Replaced by a new instance on every ShowFullAds call; showInterstitial always reads
     * whichever instance is current.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Downsampled source photo shared by every effect. It stays null if loading in onCreate fails,
     * and then the click handler ignores taps.
     */
    Bitmap mBitmap = null;
    /**
     * Taken from the launching intent's FilePath extra; Image_save declares its own field of the
     * same name for the saved file.
     */
    String path;
    /**
     * Thumbnails in the same order as the onItemClick switch, so index i previews case i. Its
     * length, 58, is the adapter count, so a new entry needs a matching case at the same index.
     * Indices 0 and 10 both hold the Nashville thumbnail, and cases 0 and 10 both apply
     * IFNashvilleFilter.
     */
    public static final Integer effects[] = {
            R.drawable.ifnashvillefilter,
            R.drawable.if1977filter,
            R.drawable.ifamarofilter,
            R.drawable.ifbrannanfilter,
            R.drawable.ifearlybirdfilter,
            R.drawable.ifhefefilter,
            R.drawable.ifhudsonfilter,
            R.drawable.ifinkwellfilter,
            R.drawable.iflomofilter,
            R.drawable.iflordkelvinfilter,
            R.drawable.ifnashvillefilter,
            R.drawable.ifrisefilter,
            R.drawable.ifsierrafilter,
            R.drawable.ifsutrofilter,
            R.drawable.iftoasterfilter,
            R.drawable.ifvalenciafilter,
            R.drawable.ifwaldenfilter,
            R.drawable.ifxprollfilter,
            R.drawable.contrastfilter,
            R.drawable.colorinvertfilter,
            R.drawable.pixelationfilter,
            R.drawable.huefilter,
            R.drawable.gammafilter,
            R.drawable.sepiafilter,
            R.drawable.grayscalefilter,
            R.drawable.sharpenfilter,
            R.drawable.sobeledgedetection,
            R.drawable.lookupfilter,
            R.drawable.posterizefilter,
            R.drawable.filtergroup,
            R.drawable.saturationfilter,
            R.drawable.exposurefilter,
            R.drawable.highlightshadowfilter,
            R.drawable.monochromefilter,
            R.drawable.vignettefilter,
            R.drawable.tonecurvefilter,
            R.drawable.differenceblendfilter,
            R.drawable.colorburnblendfilter,
            R.drawable.colordodgeblendfilter,
            R.drawable.darkenblendfilter,
            R.drawable.dissolveblendfilter,
            R.drawable.exclusionblendfilter,
            R.drawable.hardlightblendfilter,
            R.drawable.lightenblendfilter,
            R.drawable.addblendfilter,
            R.drawable.divideblendfilter,
            R.drawable.multiplyblendfilter,
            R.drawable.overlayblendfilter,
            R.drawable.screenblendfilter,
            R.drawable.alphablendfilter,
            R.drawable.colorblendfilter,
            R.drawable.hueblendfilter,
            R.drawable.saturationblendfilter,
            R.drawable.luminosityblendfilter,
            R.drawable.linearburnblendfilter,
            R.drawable.softlightblendfilter,
            R.drawable.subtractblendfilter,
            R.drawable.chromakeyblendfilter,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_edit);
        MainImage = findViewById(R.id.MainImage);
        effecthori = findViewById(R.id.effecthori);
        main_frame = findViewById(R.id.main_frame);
        imgSave = findViewById(R.id.imgSave);
        // If the extra is missing, path is null, new File(null) throws inside the try below, the
        // catch swallows it and mBitmap stays null.
        path = getIntent().getStringExtra("FilePath");


        try
        {
            File f = new File(path);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The decoder rounds a sample size down to a power of two, so 10 acts as 8. For
            // example, a 4000 x 3000 photo decodes to 500 x 375, which keeps each GPU render and
            // the bitmap's memory small.
            opts.inSampleSize = 10;
            opts.inMutable = true;

            FileInputStream in = new FileInputStream(f);
            // decodeStream returns null for a file it cannot read. The copy call below then
            // throws, the catch runs, and mBitmap stays null.
            mBitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            // The copy is always ARGB_8888 and mutable, whatever config the decoder chose, so
            // every filter gets the same pixel format.
            mBitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);

            MainImage.setImageBitmap(mBitmap);



        }
        catch (Exception e)
        {
            // A failure is only logged. The screen still opens with an empty preview and a strip
            // whose taps do nothing.
            e.printStackTrace();
        }

        effecthori.setAdapter(new Effectimages());
        effecthori.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Maps the tapped position to one effect; positions run from 0 to 57, and each of them
            // has a case below.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // With no decoded photo there is nothing to filter, so the tap does nothing.
                if (mBitmap == null) {
                    return;
                }
                // A new GPUImage per tap, so no filter or renderer state carries over from the
                // previous tap.
                GPUImage mGPUImage = new GPUImage(FilterEditActivity.this);
                switch (position)
                {
                    // Cases 0 to 17 use the app's own IF filters, which take a Context; cases 18
                    // to 35 use GPUImage's single-input filters; cases 36 to 57 blend with a fixed
                    // second image.
                    case 0:
                        GPUImageFilter mFilter = new IFNashvilleFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);
                        // getBitmapWithFilterApplied renders into a new bitmap and leaves mBitmap
                        // as it was, which is why a second tap does not build on the first.
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 1:
                        mFilter = new IF1977Filter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 2:
                        mFilter = new IFAmaroFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 3:
                        mFilter = new IFBrannanFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 4:
                        mFilter = new IFEarlybirdFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 5:
                        mFilter = new IFHefeFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 6:
                        mFilter = new IFHudsonFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 7:
                        mFilter = new IFInkwellFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 8:
                        mFilter = new IFLomoFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 9:
                        mFilter = new IFLordKelvinFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 10:
                        mFilter = new IFNashvilleFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 11:
                        mFilter = new IFRiseFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 12:
                        mFilter = new IFSierraFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 13:
                        mFilter = new IFSutroFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 14:
                        mFilter = new IFToasterFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 15:
                        mFilter = new IFValenciaFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 16:
                        mFilter = new IFWaldenFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 17:
                        mFilter = new IFXprollFilter(FilterEditActivity.this);
                        mGPUImage.setFilter(mFilter);

                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 18:
                        // Contrast 2.0 doubles each channel's distance from mid-grey: 0.7 becomes
                        // 0.5 + 0.2 * 2 = 0.9, and 0.3 becomes 0.1.
                        mFilter = new GPUImageContrastFilter(2.0f);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 19:
                        mFilter = new GPUImageColorInvertFilter();
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 20:
                        // Built with the class default pixel size, since no argument is passed.
                        mFilter = new GPUImagePixelationFilter();
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 21:
                        // Rotates every pixel's hue by 140 degrees around the color wheel.
                        mFilter = new GPUImageHueFilter(140f);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 22:
                        // A gamma of 1.0 raises each channel to the power 1, so a channel value of
                        // 0.4 comes out as 0.4.
                        mFilter = new GPUImageGammaFilter(1.0f);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 23:
                        mFilter = new GPUImageSepiaFilter();
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 24:
                        mFilter = new GPUImageGrayscaleFilter();
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 25:
                        // mFilter is typed as GPUImageFilter, so the next line casts it to reach
                        // setSharpness, where 2.0 is set before the filter is attached.
                        mFilter = new GPUImageSharpenFilter();
                        ((GPUImageSharpenFilter)mFilter).setSharpness(2.0f);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 26:
                        // Edge detection: flat areas go dark and outlines turn bright.
                        mFilter = new GPUImageSobelEdgeDetection();
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 27:
                        mFilter = new GPUImageLookupFilter();
                        // lookup_amatorka is decoded again on every tap and becomes the color
                        // table that remaps each pixel of the photo.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lookup_amatorka);
                        ((GPUImageLookupFilter)mFilter).setBitmap(bitmap);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 28:
                        // Uses the class default number of color levels, so smooth gradients turn
                        // into flat bands.
                        mFilter = new GPUImagePosterizeFilter();
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 29:
                        // Group members run in list order, each feeding the next: contrast at its
                        // default, then directional edge detection, then grayscale.
                        List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
                        filters.add(new GPUImageContrastFilter());
                        filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                        filters.add(new GPUImageGrayscaleFilter());
                        mFilter = new GPUImageFilterGroup(filters);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 30:
                        // Saturation 1.5 pushes each color 50% further from its grey value, so
                        // colors grow stronger while greys stay grey.
                        mFilter = new GPUImageSaturationFilter(1.5f);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 31:
                        // Exposure multiplies each channel by 2 to the power 2.0, which is 4: 0.2
                        // becomes 0.8, and anything above 0.25 clips to full.
                        mFilter = new GPUImageExposureFilter(2.0f);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 32:
                        // The arguments are shadows, then highlights: 0.5 lifts the dark areas,
                        // and 1.0 leaves the bright areas as they were.
                        mFilter = new GPUImageHighlightShadowFilter(0.5f, 1.0f);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 33:
                        // At full intensity 1.0, each pixel's brightness is recolored toward the
                        // warm RGBA tint (0.6, 0.45, 0.3, 1.0).
                        mFilter = new GPUImageMonochromeFilter(1.0f,new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 34:
                        // The center is in normalized image coordinates, so (0.5, 0.5) is the
                        // middle whatever the bitmap size.
                        PointF centerPoint = new PointF();
                        centerPoint.x = 0.5f;
                        centerPoint.y = 0.5f;
                        // Black vignette that begins to darken at distance 0.3 from the center and
                        // is fully black by 0.75.
                        mFilter = new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f},0.3f,0.75f);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 35:
                        // No curve is loaded, so the filter keeps the control points it is
                        // constructed with.
                        mFilter = new GPUImageToneCurveFilter();
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 36:
                        // The blend cases mix the photo with the bg drawable through
                        // createBlendFilter, and that helper returns null if the class can't be
                        // built.
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageDifferenceBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 37:
                        // Like case 36, the result depends on both the photo and the bg drawable;
                        // only the blend class differs from case to case.
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageColorBurnBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 38:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageColorDodgeBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 39:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageDarkenBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 40:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageDissolveBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 41:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageExclusionBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 42:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageHardLightBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 43:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageLightenBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    // Add blend sums the two images channel by channel, so bright areas of bg push
                    // the photo toward white.
                    case 44:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageAddBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 45:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageDivideBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 46:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageMultiplyBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 47:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageOverlayBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 48:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageScreenBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 49:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageAlphaBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 50:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageColorBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 51:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageHueBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 52:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageSaturationBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 53:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageLuminosityBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 54:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageLinearBurnBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 55:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageSoftLightBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    case 56:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageSubtractBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                    // Chroma key blend, again with bg as the second input and built the same way
                    // as the cases above.
                    case 57:
                        mFilter = createBlendFilter(FilterEditActivity.this, GPUImageChromaKeyBlendFilter.class);
                        mGPUImage.setFilter(mFilter);
                        MainImage.setImageBitmap(mGPUImage.getBitmapWithFilterApplied(mBitmap));
                        break;
                }
            }
        });

        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An AsyncTask instance can execute only once, so each tap creates a new
                // Image_save. The ad load then starts at once and runs independently of the save.
                new Image_save().execute();
                ShowFullAds();

            }
        });

    }

    // Builds a two-input blend filter whose second input is the bg drawable; null if it can't be created.
    private static GPUImageFilter createBlendFilter(Context context, Class<? extends GPUImageTwoInputFilter> filterClass)
    {
        GPUImageTwoInputFilter filter = null;
        try {
            // newInstance calls the class's public no-argument constructor, so only blend classes
            // that have one can be passed in.
            filter = filterClass.newInstance();
            // bg is decoded on every call and set as the second input, so each blend mixes the
            // photo with the same fixed picture.
            filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg));
        } catch (Exception e) {
            e.printStackTrace();
            // Reset so that a filter built before a failing setBitmap is not returned
            // half-configured.
            filter = null;
        }
        return filter;
    }

    /**
     * Supplies one thumbnail view per effects entry; getItem and getItemId both return the
     * position, the same index the click switch uses.
     */
    class Effectimages extends BaseAdapter {
        @Override
        public int getCount() {
            // The strip shows exactly effects.length items, which keeps it in step with the switch
            // as long as both are edited together.
            return effects.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh n_item1 row and sets effects[position] as its image.
            View v = getLayoutInflater().inflate(R.layout.n_item1, parent, false);
            ImageView n_image;
            n_image = v.findViewById(R.id.n_itemimage);
            n_image.setImageResource(effects[position]);
            return v;
        }
    }


    /**
     * Creates a new interstitial, requests an ad and shows it once the ad has loaded. Only
     * onAdLoaded is handled, so if loading fails nothing is shown.
     */
    public void ShowFullAds() {


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The listener is attached after loadAd is called; its onAdLoaded shows the ad as soon as
        // it arrives.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    private void showInterstitial() {

        // show() is called only on an ad that reports itself loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Saves whatever the frame currently displays, then opens ShareActivity with the saved path
     * and closes this screen. If saving fails, it says so and this screen stays open.
     */
    class Image_save extends AsyncTask<String, String, String> {

        /**
         * This field shadows the activity's path. It is empty if saving throws, and then the
         * editor stays open with a failure message instead of opening ShareActivity.
         */
        String path = "";
        /**
         * Created in onPreExecute and dismissed in onPostExecute. It can't be cancelled, so the
         * screen stays blocked until the save ends.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(FilterEditActivity.this);
            // The dialog cannot be dismissed by the user, so taps on the strip or the save button
            // wait until the task finishes.
            pDialog.setMessage("Please Wait Image is Saving........");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {

            // The capture and both saves are posted to the main thread, because main_frame is
            // drawn there. The background thread only posts this Runnable and returns null, so
            // onPostExecute checks the path field instead of its argument.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bitmap is sized to main_frame's current on-screen size, so the saved
                    // image matches the view's resolution, not the downsampled photo's.
                    Bitmap bitmap = Bitmap.createBitmap(main_frame.getWidth(), main_frame.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // White is drawn first, so any area main_frame leaves transparent comes out
                    // white in the saved file.
                    canvas.drawColor(Color.WHITE);
                    main_frame.draw(canvas);
                    try {

                        // Only this returned path is passed to ShareActivity. If SaveImage.Save
                        // then throws, the catch still clears it, so the whole save counts as
                        // failed.
                        path = Utility.saveToInternalStorage(bitmap, FilterEditActivity.this);
                        SaveImage save = new SaveImage();
                        save.Save(FilterEditActivity.this, bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        path = "";
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        path = "";
                    }
                }
            });
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog is dismissed before the result is checked, so it closes on success and on
            // failure alike.
            pDialog.dismiss();
            // An empty path means one of the save steps threw; the editor stays open so the user
            // can try again.
            if (path.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Save failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // ShareActivity receives the saved file under the same FilePath key this activity
            // reads in onCreate.
            Intent intent1 = new Intent(FilterEditActivity.this, ShareActivity.class);
            intent1.putExtra("FilePath", path);
            Toast.makeText(getApplicationContext(), "Save successfully",
                    Toast.LENGTH_SHORT).show();
            startActivity(intent1);
            // The editor is finished after ShareActivity starts, so going back from ShareActivity
            // does not return here.
            finish();
        }
    }

}
