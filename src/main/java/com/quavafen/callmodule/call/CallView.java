/*
 * Shows an incoming-call screen that either plays a video on a SurfaceView or loads a GIF
 * wallpaper, chosen by the call type set before the view is attached. The constructor inflates the
 * layout, puts click handlers on the accept and reject buttons and a touch handler on the center
 * slider. setAcceptAndRejectWay picks tap mode or a vertical or horizontal slide, moves the
 * buttons and caches their screen positions. Drags on the center view are clamped between those
 * positions, and on release they report reject or accept through UserActionListener. The player is
 * created on attach, fed its source in surfaceChanged and released on detach, so setType and
 * setVideoSource must be called before attaching.
 */
package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import callshow.common.util.ImageResourceUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.local.ObjectBox;
import com.quavafen.callmodule.data.model.CustomCallEntity;
import com.quavafen.callmodule.data.model.PhoneNumberInfo;
import com.quavafen.callmodule.ui.media.BaseVideoPlayer;
import com.quavafen.callmodule.ui.media.IjkVideoPlayer;
import com.quavafen.callmodule.ui.view.CallSurfaceView;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.image.glide.GlideApp;

import io.objectbox.Box;

import unnamed.AppHolder;
import unnamed.AdLoaderFactory;

/**
 * 呼叫界面，分为视频播放、壁纸图片两种方式
 */
public class CallView extends FrameLayout implements View.OnClickListener,
        SurfaceHolder.Callback, View.OnTouchListener {

    private CallSurfaceView surfaceView;
    private ImageView wallpaperView;

    private TextView contactNameView;

    private TextView phoneNumberView;

    private TextView phoneAreaView;

    private ImageView rejectButton;

    private ImageView acceptButton;

    private LottieAnimationView centerView;

    private LottieAnimationView centerAnimView;

    private View buttonLayout;

    /**
     * Created only when callType is 0 at attach time, and stays null for the wallpaper type.
     */
    private BaseVideoPlayer videoPlayer;

    /**
     * 0 means a horizontal layout (reject left, accept right, drag along X) and 1 means vertical
     * (reject above, accept below, drag along Y); layoutButtons sets it.
     */
    private int buttonOrientation = 0;
    /**
     * Screen [x, y] of the reject button's top-left corner, filled later by a posted
     * getLocationOnScreen in layoutButtons; it reads zeros until that runs.
     */
    private int[] rejectButtonLocation = new int[2];

    private int[] acceptButtonLocation = new int[2];

    private int[] centerViewLocation = new int[2];

    /**
     * 0 selects video playback and any other value shows the GIF wallpaper; it is read at attach
     * time and in the surface callbacks.
     */
    private int callType = 0;

    /**
     * 1 is tap mode, where onClick acts; 2 and 3 are the slide modes set through
     * setAcceptAndRejectWay.
     */
    private int acceptWay = 1;

    private UserActionListener userActionListener;

    private String videoSource;

    /**
     * 24dp converted to pixels, used both to clamp the drag and to judge whether the release point
     * reached a button.
     */
    private int edgeMargin = AdLoaderFactory.dp2px(getContext(), 24);

    /**
     * Raw X or Y at ACTION_DOWN, picked by buttonOrientation at that moment; MOVE offsets are
     * measured from it.
     */
    private float touchDownCoordinate = 0;

    /**
     * Shared by all instances and opened lazily by getSavedCustomCall.
     */
    public static Box<CustomCallEntity> cachedCustomCallBox;

    public CallView(@NonNull Context context) {
        this(context, null);
    }

    public CallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with a null parent and then calling addView gives the child FrameLayout's default
     * params, which are match_parent in both directions.
     */
    public CallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View callView = LayoutInflater.from(getContext()).inflate(R.layout.call_view, null);
        addView(callView);
        surfaceView = findViewById(R.id.surface_view);
        // With this callback registered, surfaceChanged starts playback once the surface has a
        // size.
        surfaceView.getHolder().addCallback(this);
        wallpaperView = findViewById(R.id.iv_wallpaper);
        contactNameView = findViewById(R.id.tv_contact_name);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        phoneAreaView = findViewById(R.id.tv_phone_area);
        rejectButton = findViewById(R.id.btn_reject);
        acceptButton = findViewById(R.id.btn_accept);
        centerView = findViewById(R.id.btn_center_view);
        centerAnimView = findViewById(R.id.btn_center_anim);
        buttonLayout = findViewById(R.id.button_layout);
        // Both Lottie views loop forever, and the no-op failure listeners replace Lottie's default
        // failure handling, so a missing asset does not crash the screen.
        centerView.setRepeatCount(LottieDrawable.INFINITE);
        centerView.setFailureListener(result -> { });
        centerView.setAnimation(StringDecoder.decode(""));
        centerView.setImageAssetsFolder(StringDecoder.decode(""));
        centerAnimView.setRepeatCount(LottieDrawable.INFINITE);
        centerAnimView.setFailureListener(result -> { });
        centerAnimView.setAnimation(StringDecoder.decode(""));
        centerAnimView.setImageAssetsFolder(StringDecoder.decode(""));
        rejectButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        centerView.setOnTouchListener(this);
        // Posting runs the saved-style task from the main-thread queue after the constructor has
        // returned.
        rejectButton.post(new ApplySavedCustomCallTask(this));
    }

    /**
     * 返回已保存的自定义设置的呼叫样式
     */
    public static CustomCallEntity getSavedCustomCall() {
        // Opens the box on first use, returns the first stored entity, or builds a default in tap
        // mode (accept way 1, type 0, launcher and default icons). The default is not written to
        // the box.
        if (cachedCustomCallBox == null) {
            cachedCustomCallBox = ObjectBox.store.boxFor(CustomCallEntity.class);
        }
        CustomCallEntity user = cachedCustomCallBox.query().build().findFirst();
        if (user == null) {
            user = new CustomCallEntity();
            user.setWayId(0);
            user.setAcceptWay(1);
            user.setType(0);
            user.setCenterRes(R.mipmap.ic_launcher);
            user.setAcceptRes(R.mipmap.ic_call_custom_accept_moren);
            user.setRejectRes(R.mipmap.ic_call_custom_reject_moren);
        }
        return user;
    }

    private void showPhoneArea(PhoneNumberInfo info) {
        // Nothing changes when info is null or both province and city are empty; the area view
        // keeps whatever visibility the layout gave it.
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getProvince())
                || !TextUtils.isEmpty(info.getCity())) {
            phoneAreaView.setVisibility(View.VISIBLE);
            phoneAreaView.setText(info.getProvince() + " " + info.getCity());
        }
    }

    private void cacheCenterLocation() {
        // Records the slider's resting screen position, which the drag maths treats as its origin.
        centerView.getLocationOnScreen(centerViewLocation);
    }

    private void layoutButtons(int orientation) {
        // Returns early without touching orientation if a button is missing. The three location
        // reads are posted, so they run later on the main thread and the arrays keep their old
        // values until then. An orientation other than 0 or 1 only updates buttonOrientation and
        // the cached positions.
        if (acceptButton == null || rejectButton == null) {
            return;
        }
        acceptButton.post(() -> acceptButton.getLocationOnScreen(acceptButtonLocation));
        rejectButton.post(() -> rejectButton.getLocationOnScreen(rejectButtonLocation));
        centerView.post(this::cacheCenterLocation);
        buttonOrientation = orientation;
        // Vertical: accept sits 10dp below the center view, reject 10dp above it and tied to the
        // parent top, both centred horizontally on it; the arrow animation turns 90 degrees to
        // point along the drag axis.
        if (orientation == 1) {
            ConstraintLayout.LayoutParams acceptParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            acceptParams.startToStart = R.id.btn_center_view;
            acceptParams.topToBottom = R.id.btn_center_view;
            acceptParams.topMargin = AdLoaderFactory.dp2px(getContext(), 10);
            acceptParams.endToEnd = R.id.btn_center_view;
            acceptButton.setLayoutParams(acceptParams);
            acceptButton.requestLayout();
            ConstraintLayout.LayoutParams rejectParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            rejectParams.startToStart = R.id.btn_center_view;
            rejectParams.bottomToTop = R.id.btn_center_view;
            rejectParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            rejectParams.bottomMargin = AdLoaderFactory.dp2px(getContext(), 10);
            rejectParams.topMargin = AdLoaderFactory.dp2px(getContext(), 20);
            rejectParams.endToEnd = R.id.btn_center_view;
            rejectButton.setLayoutParams(rejectParams);
            rejectButton.requestLayout();
            centerAnimView.setRotation(90);
        } else if (orientation == 0) {
            ConstraintLayout.LayoutParams acceptParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            acceptParams.topToTop = R.id.btn_center_view;
            acceptParams.bottomToBottom = R.id.btn_center_view;
            acceptParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            acceptParams.rightMargin = AdLoaderFactory.dp2px(getContext(), 60);
            acceptButton.setLayoutParams(acceptParams);
            acceptButton.requestLayout();
            ConstraintLayout.LayoutParams rejectParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            rejectParams.topToTop = R.id.btn_center_view;
            rejectParams.bottomToBottom = R.id.btn_center_view;
            rejectParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            rejectParams.leftMargin = AdLoaderFactory.dp2px(getContext(), 60);
            rejectButton.setLayoutParams(rejectParams);
            rejectButton.requestLayout();
            centerAnimView.setRotation(0);
        }
    }

    public View getButtonLayout() {
        return buttonLayout;
    }

    /**
     * 设置呼入时的接听和拒接按钮的icon。
     * @param acceptButtonResource 按钮上的icon
     * @param rejectButtonResource 按钮上的icon
     */
    public void setButtonImages(int acceptButtonResource,
                                int rejectButtonResource) {
        // Does nothing if either button is missing.
        if (rejectButton == null || acceptButton == null) {
            return;
        }
        acceptButton.setImageResource(acceptButtonResource);
        rejectButton.setImageResource(rejectButtonResource);
    }

    @Override
    protected void onAttachedToWindow() {
        // For type 0 the player is built on the application context, and video size changes are
        // passed to the surface view. Otherwise videoSource loads as a GIF, falling back to the
        // bundled default background when empty; disk caching is off, so each attach loads the
        // source again.
        super.onAttachedToWindow();
        StringDecoder.decode("");
        AdLoaderFactory.log(StringDecoder.decode(""), "");
        if (callType == 0) {
            surfaceView.setVisibility(View.VISIBLE);
            videoPlayer = new IjkVideoPlayer(AppHolder.getApplication());
            videoPlayer.setVolume(1.0F, 1.0F);
            videoPlayer.setOnVideoSizeChangedListener((width, height) -> surfaceView.onVideoSizeChanged(width, height));
        } else {
            wallpaperView.setVisibility(View.VISIBLE);
            RequestBuilder<GifDrawable> builder = GlideApp.with(getContext()).asGif().load(TextUtils.isEmpty(videoSource) ? R.drawable.call_show_bg_default : videoSource);
            builder.fitCenter().placeholder(ImageResourceUtil.getPlaceholder())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(wallpaperView);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Taps act only in mode 1. In slide modes the click is still passed to the analytics
        // helper but triggers no action.
        if (acceptWay != 1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.btn_reject) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (userActionListener != null) {
                userActionListener.actionReject();
            }
            AdLoaderFactory.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), "");
        } else if (v.getId() == R.id.btn_accept) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (userActionListener != null) {
                userActionListener.actionAccept();
            }
            AdLoaderFactory.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the player so it does not outlive the view; surfaceDestroyed only stops it.
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        releasePlayer();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.btn_reject) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (userActionListener != null) {
                userActionListener.actionReject();
            }
            AdLoaderFactory.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), "");
        } else if (v.getId() == R.id.btn_accept) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (userActionListener != null) {
                userActionListener.actionAccept();
            }
            AdLoaderFactory.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), "");
        } else if (v.getId() == R.id.btn_center_view) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Dims the slider and records the start coordinate along the current drag
                    // axis.
                    centerView.setAlpha(0.5f);
                    touchDownCoordinate = (buttonOrientation == 0 ? event.getRawX() : event.getRawY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (buttonOrientation == 0) {
                        // Example with slider at x=500, reject at 100, accept at 900 and
                        // edgeMargin 72: offset +200 gives 700, inside (28, 828), so it moves 200;
                        // +400 gives 900, which clamps to 900-500-72=328; -500 gives 0, which
                        // clamps to -(900-500)+72=-328. The negative clamp mirrors the accept
                        // distance.
                        float offset = event.getRawX() - touchDownCoordinate;
                        if (centerViewLocation[0] + offset > rejectButtonLocation[0] - edgeMargin
                                && centerViewLocation[0] + offset < acceptButtonLocation[0] - edgeMargin) {
                            //允许移动
                            centerView.setTranslationX(offset);
                        } else {
                            //否则移动到最左或最右侧
                            centerView.setTranslationX(offset > 0 ? acceptButtonLocation[0] - centerViewLocation[0] - edgeMargin :
                                    -(acceptButtonLocation[0] - centerViewLocation[0]) + edgeMargin);
                        }
                    } else {
                        // Same rule on the Y axis, with reject above and accept below.
                        float offset = event.getRawY() - touchDownCoordinate;
                        if (centerViewLocation[1] + offset > rejectButtonLocation[1] - edgeMargin
                                && centerViewLocation[1] + offset < acceptButtonLocation[1] - edgeMargin) {
                            //允许移动
                            centerView.setTranslationY(offset);
                        } else {
                            //否则拉至最上或最下侧
                            centerView.setTranslationY(offset > 0 ? acceptButtonLocation[1] - centerViewLocation[1] - edgeMargin :
                                    -(acceptButtonLocation[1] - centerViewLocation[1]) + edgeMargin);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Restores opacity and snaps the slider back. The outcome depends on the raw
                    // finger position, not the slider: with reject at x=100, accept at 900 and
                    // margin 72, release at x<=172 rejects, x>=972 accepts, and anything between
                    // does nothing.
                    centerView.setAlpha(1f);
                    if (buttonOrientation == 0) {
                        float x = event.getRawX();
                        centerView.setTranslationX(0);
                        if (x <= rejectButtonLocation[0] + edgeMargin) {
                            if (userActionListener != null) {
                                userActionListener.actionReject();
                            }
                        } else if (x >= acceptButtonLocation[0] + edgeMargin) {
                            if (userActionListener != null) {
                                userActionListener.actionAccept();
                            }
                        }
                    } else {
                        float y = event.getRawY();
                        centerView.setTranslationY(0);
                        if (y <= rejectButtonLocation[1] + edgeMargin) {
                            if (userActionListener != null) {
                                userActionListener.actionReject();
                            }
                        } else if (y >= acceptButtonLocation[1] + edgeMargin) {
                            if (userActionListener != null) {
                                userActionListener.actionAccept();
                            }
                        }
                    }
                    break;
                default:
            }
            // Consuming every event on the slider keeps MOVE and UP events coming after DOWN.
            return true;
        }
        return false;
    }

    public void releasePlayer() {
        // Does nothing when no player was created, as for the wallpaper type.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    public void setAcceptAndRejectWay(int pickWay) {
        // 2 gives a vertical slide and 3 a horizontal one, with both animations playing. Any other
        // value hides and stops them and uses the horizontal layout. INVISIBLE keeps the center
        // view's size in layout, so the buttons constrained to it stay in place.
        this.acceptWay = pickWay;
        if (pickWay == 2) {
            if (centerView != null) {
                centerView.setVisibility(View.VISIBLE);
                centerView.playAnimation();
                centerAnimView.setVisibility(View.VISIBLE);
                centerAnimView.playAnimation();
            }
            layoutButtons(1);
        } else if (pickWay == 3) {
            if (centerView != null) {
                centerView.setVisibility(View.VISIBLE);
                centerView.playAnimation();
                centerAnimView.setVisibility(View.VISIBLE);
                centerAnimView.playAnimation();
            }
            layoutButtons(0);
        } else {
            if (centerView != null) {
                centerView.setVisibility(View.INVISIBLE);
                centerView.cancelAnimation();
                centerAnimView.setVisibility(View.INVISIBLE);
                centerAnimView.cancelAnimation();
            }
            layoutButtons(0);
        }
    }

    public void setOnUserActionListener(UserActionListener listener) {
        this.userActionListener = listener;
    }

    @SuppressLint("")
    public void setPhoneNumber(String phoneNumber) {
        // A null or empty number becomes empty. The area comes back through the SystemUtil
        // callback and is shown by showPhoneArea.
        phoneNumber = StringUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        phoneNumberView.setText(phoneNumber);
        SystemUtil.queryPhoneNumberInfo(getContext(), phoneNumber, info -> showPhoneArea(info));
        String name = StringDecoder.decode("");
        // Only with the checked permission granted, this scans every phone row and stops at the
        // first whose number, with spaces removed, equals the given number exactly; other
        // formatting such as dashes or a country prefix will not match. Without a match or
        // permission the initial decoded name stays.
        if (ContextCompat.checkSelfPermission(getContext(), StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {//已获取权限
            String[] cols = {StringDecoder.decode(""), StringDecoder.decode("")};
            ContentResolver cr = getContext().getContentResolver();
            if (null != cr) {
                Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cols, null, null, null);
                while (cursor != null && cursor.moveToNext()) {
                    String number = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    if (!TextUtils.isEmpty(number) && TextUtils.equals(phoneNumber, number.replace(" ", ""))) {
                        name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        break;
                    }
                }
                // The cursor is closed after the scan, whether the loop broke early or ran to the
                // end.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        contactNameView.setText(name);
    }

    public void setType(int callType) {
        // Must be set before attach, because onAttachedToWindow picks video or wallpaper from it.
        this.callType = callType;
    }

    public void setVideoSource(String videoSource) {
        // Used as the video source in surfaceChanged or as the GIF source at attach, so for the
        // wallpaper it must be set before attaching.
        this.videoSource = videoSource;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        StringDecoder.decode("");
        // On each surface change for type 0, the player is reset, bound to the new holder, given
        // the source again and started once more.
        if (callType == 0) {
            videoPlayer.reset();
            videoPlayer.setDisplay(holder);
            if (videoPlayer != null) {
                videoPlayer.setVideoSource(videoSource);
                videoPlayer.playVideo();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        StringDecoder.decode("");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        StringDecoder.decode("");
        // Only stops playback; the player stays alive until releasePlayer runs on detach.
        if (callType == 0) {
            if (videoPlayer != null) {
                videoPlayer.stopVideo();
            }
        }
    }

    /**
     * Receives the outcome of a tap in mode 1 or of a slide released past a button.
     */
    public interface UserActionListener {
        void actionReject();

        void actionAccept();
    }

}
