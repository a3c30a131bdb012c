/*
 * Builds an incoming-call view from an inflated layout. It shows the caller's number, area and
 * contact name over either a video on a SurfaceView or a still image in an ImageView, depending on
 * type. type and videoSource must be set before the view is attached, because onAttachedToWindow
 * chooses the branch and creates the player. Video then starts from surfaceChanged, which resets
 * the player, binds it to the surface holder and plays. Playback stops when the surface is
 * destroyed, and the player is released on detach. setPhoneNumber fills the number directly, the
 * area through a lookup callback, and the name by scanning the contacts provider.
 */
package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callshow.common.util.ImageResourceUtil;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.PhoneNumberInfo;
import com.quavafen.callmodule.ui.media.BaseVideoPlayer;
import com.quavafen.callmodule.ui.media.IjkVideoPlayer;
import com.quavafen.callmodule.ui.view.CallSurfaceView;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.image.glide.GlideApp;

import unnamed.AdLoaderFactory;

public class VivoCallView extends FrameLayout implements SurfaceHolder.Callback {

    private TextView contactNameView;
    private TextView phoneAreaView;
    private TextView phoneNumberView;
    private CallSurfaceView surfaceView;
    private BaseVideoPlayer videoPlayer;
    private ImageView wallpaperView;
    /**
     * Holds the video source when type is 0, otherwise the image Glide loads. An empty value makes
     * the image branch show the default background drawable.
     */
    private String videoSource;
    private int type = 0; // 0 = video, otherwise image

    public VivoCallView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        // The layout is inflated without a parent and then added. Its root layout parameters are
        // therefore not applied from XML.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.vivo_call_view, null));
        surfaceView = findViewById(R.id.surface_view);
        // Registering here lets the surface lifecycle control playback: surfaceChanged starts the
        // video and surfaceDestroyed stops it.
        surfaceView.getHolder().addCallback(VivoCallView.this);
        wallpaperView = findViewById(R.id.iv_wallpaper);
        
        contactNameView = findViewById(R.id.tv_contact_name);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        phoneAreaView = findViewById(R.id.tv_phone_area);
    }

    /**
     * Before attachment videoPlayer is still null, so calling this early does nothing. The source
     * is set again on every start, so the latest videoSource is used.
     */
    public void startVideo() {
        if (videoPlayer != null) {
            videoPlayer.setVideoSource(videoSource);
            videoPlayer.playVideo();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");
        AdLoaderFactory.log(StringDecoder.decode(""), "");
        // type is read only at this point. Changing it later does not switch between video and
        // image until the view is attached again.
        if (type == 0) {
            surfaceView.setVisibility(VISIBLE);
            // A new player is created on each attach, with full left and right volume. Size
            // changes are forwarded so the surface view can adjust its shape to the video.
            IjkVideoPlayer player = new IjkVideoPlayer(getContext());
            videoPlayer = player;
            player.setVolume(1.0F, 1.0F);
            videoPlayer.setOnVideoSizeChangedListener((width, height) -> surfaceView.onVideoSizeChanged(width, height));
        } else {
            wallpaperView.setVisibility(VISIBLE);
            // The image is scaled with fitCenter, fades in, and skips the disk cache. When
            // videoSource is empty, the bundled default drawable is loaded instead.
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(TextUtils.isEmpty(videoSource) ? R.drawable.call_show_bg_default : videoSource)
                    .fitCenter()
                    .placeholder(ImageResourceUtil.getPlaceholder())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(wallpaperView);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        // Releases the player created at attach time.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SuppressLint({"", "Recycle"})
    public void setPhoneNumber(String number) {
        // A null or empty number is replaced with "" before it is shown and used for lookups.
        number = StringUtils.isEmpty(number) ? "" : number;
        phoneNumberView.setText(number);
        // The area text is not set here. updatePhoneArea fills it in when the lookup passes back a
        // PhoneNumberInfo.
        SystemUtil.queryPhoneNumberInfo(getContext(), number, this::updatePhoneArea);
        // The query has no selection, so every phone row in the contacts provider is scanned in
        // Java. Only two decoded columns are requested.
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, null, null, null);
        String name = StringDecoder.decode("");
        // A null cursor skips the loop and leaves the default decoded name. The first match ends
        // the scan.
        while (cursor != null && cursor.moveToNext()) {
            String phoneNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            // Only spaces are stripped from the stored number. For example "123 456" matches
            // "123456", but a stored number with dashes or a country prefix does not.
            if (!TextUtils.isEmpty(phoneNumber) && TextUtils.equals(number, phoneNumber.replace(" ", ""))) {
                name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                break;
            }
        }
        contactNameView.setText(name);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The area view is made visible only when the province or the city is non-empty. Otherwise it
     * keeps whatever visibility it had before.
     */
    private void updatePhoneArea(PhoneNumberInfo info) {
        if (!TextUtils.isEmpty(info.getProvince()) || !TextUtils.isEmpty(info.getCity())) {
            phoneAreaView.setVisibility(VISIBLE);
            phoneAreaView.setText(info.getProvince() + " " + info.getCity());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Takes effect only if called before the view is attached. 0 selects the video branch.
     */
    public void setType(int type) {
        this.type = type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Read again by startVideo and by the image load at attach, so it should be set before
     * attaching.
     */
    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        StringDecoder.decode("");
        // The surface only exists after attachment, and that is when the type 0 player was
        // created. Resetting on every surface change restarts the video from the beginning on the
        // new holder.
        if (type == 0) {
            videoPlayer.reset();
            videoPlayer.setDisplay(holder);
            startVideo();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        StringDecoder.decode("");
        // Playback is only stopped here. The player stays allocated until onDetachedFromWindow
        // releases it.
        if (type == 0) {
            if (videoPlayer != null) {
                videoPlayer.stopVideo();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
