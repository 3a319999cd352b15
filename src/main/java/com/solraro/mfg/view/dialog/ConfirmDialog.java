/*
 * Two-button dialog built through its Builder. The constructor copies the title, content, button
 * labels, theme and callback from the builder. When BaseDialog.onCreate has bound the views,
 * initDialogViews applies each non-null string over the layout's default text. It then wires both
 * buttons to dismiss the dialog and report the confirm or cancel index through the single-argument
 * callback.
 */
package com.solraro.mfg.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solraro.mfg.R;

/**
 * dialog with cancel and confirm buttons
 */
public class ConfirmDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;

    private String cancel;
    private String confirm;
    private String title;
    private String content;

    /**
     * themeStyleId is 0 unless setTheme was called. In that case Dialog uses the context's default
     * dialog theme.
     */
    public ConfirmDialog(Builder builder) {
        super(builder.context, builder.themeStyleId);
        this.title = builder.title;
        this.content = builder.content;
        this.cancel = builder.cancel;
        this.confirm = builder.confirm;
        this.listener = builder.callBack;
    }

    @Override
    protected void initDialogViews() {
        // A null value leaves the text from the XML layout in place.
        if (null != title) {
            dialogTitle.setText(title);
        }
        if (null != content) {
            dialogContent.setText(content);
        }
        if (null != cancel) {
            dialogCancel.setText(cancel);
        }
        if (null != confirm) {
            dialogConfirm.setText(confirm);
        }
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() also unbinds the views. The handler therefore touches no bound field
                // after it, only the listener and the constant index.
                dismiss();
                if (listener != null) {
                    listener.onDialogBtnClickListener(BaseDialogDefine.K_DIALOG_CONFIRM_BTN_INDEX);
                }
            }
        });

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDialogBtnClickListener(BaseDialogDefine.K_DIALOG_CANCEL_BTN_INDEX);
                }
            }
        });
    }

    @Override
    protected int getCustomDialogLayout() {
        return R.layout.dialog_confirm_layout;
    }

    /**
     * Collects the optional settings. Each setter returns the builder for chaining, and build()
     * passes the builder to the dialog constructor.
     */
    public static final class Builder {
        private Context context;

        BaseDialogCallBack callBack;
        int themeStyleId;
        String cancel;
        String confirm;
        String title;
        String content;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTheme(int themeId) {
            this.themeStyleId = themeId;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setCallBack(BaseDialogCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
