/*
 * Shows a guide dialog whose main button adds the app widget shortcut, with optional image and
 * texts. show() turns a Builder into a Serializable DialogBean stored in the fragment arguments,
 * and onViewCreated reads it back to fill the layout, keeping the layout's own text for any empty
 * field. The main button gets AddShortcutClickListener and the close icon gets
 * DismissClickListener, and both end by dismissing. onDismiss then saves the guide-shown flag if
 * the checkbox is ticked and forwards the event to the caller's listener.
 */
package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.support.R;

import java.io.Serializable;

public class WidgetGuideDialog extends BaseDialog {

    /**
     * Filled from the arguments in onViewCreated and null until then.
     */
    private DialogBean dialogBean;
    /**
     * Kept in a plain field rather than in the arguments, so a dialog that the FragmentManager
     * recreates has this field null and no callback fires.
     */
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Set in onViewCreated. onDismiss reads it without a null check, so it relies on the view
     * having been created.
     */
    private CheckBox checkBox;

    /**
     * A null builder gives the defaults: imgRes 0 and null texts, so the layout keeps its own
     * image and strings. The bean is stored under the DialogBean simple name, and onViewCreated
     * reads it back with that same key.
     */
    public static void show(FragmentManager fm, @Nullable Builder builder, @Nullable WidgetApi.CheckCallback dismissListener) {
        WidgetGuideDialog dialog = new WidgetGuideDialog();
        if (builder == null) {
            builder = new Builder();
        }
        Bundle args = new Bundle();
        args.putSerializable(DialogBean.class.getSimpleName(), builder.build());
        dialog.setArguments(args);
        dialog.dismissListener = dismissListener;
        dialog.show(fm, WidgetGuideDialog.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCornerBkgEnable();
        return inflater.inflate(R.layout.dialog_widget_guide, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.i(NewAppWidget.TAG, StringDecoder.decode(""));
        // The guide is recorded as shown only when the checkbox is ticked; an unticked box leaves
        // the preferences unchanged.
        if (checkBox.isChecked()) {
            Logger.i(NewAppWidget.TAG, StringDecoder.decode(""));
            WidgetSpUtil.getInstance(getContext()).setGuideShown();
        }
        // The caller's listener runs after the super handling and after any preference write.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the dialog was created without show() and so has no
        // arguments.
        dialogBean = (DialogBean) requireArguments().getSerializable(DialogBean.class.getSimpleName());
        // A clickable content view consumes taps on itself, so they do not reach the views behind
        // it.
        view.findViewById(R.id.content_view).setClickable(true);
        int imgRes = dialogBean.getImgRes();
        // Only a positive resource id replaces the layout's image; the default 0 keeps it.
        if (imgRes > 0) {
            ImageView ivImg = view.findViewById(R.id.iv_img);
            ivImg.setImageResource(imgRes);
        }
        // Stored in a field because onDismiss reads its checked state later.
        checkBox = view.findViewById(R.id.checkbox);
        TextView btnText = view.findViewById(R.id.tv_btn);
        TextView title = view.findViewById(R.id.tv_title);
        TextView desc = view.findViewById(R.id.tv_desc);
        setTextIfNotEmpty(dialogBean.getTitle(), title);
        setTextIfNotEmpty(dialogBean.getDesc(), desc);
        setTextIfNotEmpty(dialogBean.getBtnText(), btnText);
        // CheckBox extends TextView, so the same helper sets its label.
        setTextIfNotEmpty(dialogBean.getCheckBoxText(), checkBox);
        btnText.setOnClickListener(new AddShortcutClickListener(this));
        view.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Null and empty strings both leave the layout's text in place.
     */
    private void setTextIfNotEmpty(String s, TextView tv) {
        if (!TextUtils.isEmpty(s)) {
            tv.setText(s);
        }
    }

    /**
     * Serializable so that it can be put in the fragment arguments Bundle. show() fills it only
     * through the Builder constructor.
     */
    public static class DialogBean implements Serializable {
        private int imgRes = 0;
        private String title = null;
        private String desc = null;
        private String btnText = null;
        private String checkBoxText = null;

        public int getImgRes() {
            return imgRes;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getCheckBoxText() {
            return checkBoxText;
        }

        private DialogBean() {
        }

        DialogBean(Builder builder) {
            imgRes = builder.imgRes;
            title = builder.title;
            desc = builder.desc;
            btnText = builder.btnText;
            checkBoxText = builder.checkBoxText;
        }
    }

    /**
     * Each setter returns this for chaining. Fields left unset stay 0 or null and fall back to the
     * layout defaults.
     */
    public static final class Builder {
        private int imgRes;
        private String title;
        private String desc;
        private String btnText;
        private String checkBoxText;

        public Builder() {
        }

        public Builder setImgRes(int imgRes) {
            this.imgRes = imgRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setCheckBoxText(String checkText) {
            this.checkBoxText = checkText;
            return this;
        }

        public DialogBean build() {
            return new DialogBean(this);
        }
    }
}
