/*
 * Shows a received message in a dialog that cannot be cancelled. It can show a remark, the foot,
 * intent and history lists each joined into one text block, and a title-right link that opens a
 * customer page when the message is shared. The constructor binds the views, wires the buttons and
 * the link in initView, then fills in content with initData. updateInfo reuses initData, along
 * with the title and subtitle, to refresh a dialog that already exists. The width is 80% of the
 * screen, centred unless a gravity is given.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnono.common.R;
import com.telnono.common.R2;
import com.telnono.common.data.home.MessageReceiverBean;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ScreenUtil;
import com.telnono.common.view.MaxHeightScrollView;

import java.util.List;

public class TipPushDialog extends AlertDialog {

    @BindView(R2.id.dialog_title)
    TextView dialogTitle;
    @BindView(R2.id.dialog_sub_title)
    TextView dialogSubTitle;
    @BindView(R2.id.tv_foot)
    TextView tvFoot;
    @BindView(R2.id.tv_intent)
    TextView tvIntent;
    @BindView(R2.id.tv_history)
    TextView tv_history;
    @BindView(R2.id.footLayout)
    LinearLayout footLayout;
    @BindView(R2.id.intentLayout)
    LinearLayout intentLayout;
    @BindView(R2.id.historyLayout)
    LinearLayout historyLayout;
    @BindView(R2.id.dialog_content_layout)
    MaxHeightScrollView dialogContentLayout;
    @BindView(R2.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R2.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R2.id.dialog_title_right)
    TextView dialog_title_right;
    @BindView(R2.id.remarkLayout)
    LinearLayout remarkLayout;
    @BindView(R2.id.tv_remark)
    TextView tv_remark;

    private View view;
    /**
     * Overwritten on every initData call with whatever getCustomer_id returned.
     */
    private String customerId;


    /**
     * A null listener makes its button dismiss. Cancel uses this class's own interface rather than
     * DialogInterface's.
     */
    private OnConfirmListener confirmListener;
    private TipPushDialog.OnCancelListener cancelListener;

    /**
     * data must not be null. The title-right link uses the customer_id of the latest data, so it
     * follows updateInfo.
     */
    public TipPushDialog(Context context, MessageReceiverBean data) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_push_dialog, null);
        setView(view);
        setCancelable(false);
        ButterKnife.bind(this, view);
        // The constructor fills only the content blocks and the link from data; title and subtitle
        // come from data only through updateInfo.
        initView(data);
        initData(data);
    }

    private void initData(MessageReceiverBean data) {
        // The link shows only when is_share equals 1; any other value hides it.
        dialog_title_right.setVisibility(data.getIs_share() == 1 ? View.VISIBLE : View.GONE);
        customerId = data.getCustomer_id();
        // Only the first remark's info is displayed. A null or empty list hides the whole remark
        // block.
        List<MessageReceiverBean.Remarks> list = data.getRemark();
        if (list != null && list.size() > 0) {
            remarkLayout.setVisibility(View.VISIBLE);
            tv_remark.setText(list.get(0).getInfo());
        } else {
            remarkLayout.setVisibility(View.GONE);
        }
        // Each entry becomes info, a newline, then time, with a newline between entries and none
        // after the last. For example (a, t1), (b, t2) gives "a\nt1\nb\nt2".
        List<MessageReceiverBean.Foot> footList = data.getFoot();
        if (footList != null && footList.size() > 0) {
            footLayout.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < footList.size(); i++) {
                sb.append(footList.get(i).getInfo());
                sb.append("\n");
                sb.append(footList.get(i).getTime());
                if (i != footList.size() - 1) sb.append("\n");
            }
            tvFoot.setText(sb);
        } else {
            // Hiding in the else branch matters for updateInfo: a block shown for an earlier
            // message disappears when the new message has none, though its old text stays in the
            // view.
            footLayout.setVisibility(View.GONE);
        }
        // Joined the same way as the foot block.
        List<MessageReceiverBean.Intent> intentList = data.getIntent();
        if (intentList != null && intentList.size() > 0) {
            intentLayout.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < intentList.size(); i++) {
                sb.append(intentList.get(i).getInfo());
                sb.append("\n");
                sb.append(intentList.get(i).getTime());
                if (i != intentList.size() - 1) sb.append("\n");
            }
            tvIntent.setText(sb);
        } else {
            intentLayout.setVisibility(View.GONE);
        }

        // Joined the same way as the foot block; a null or empty list hides the history block.
        List<MessageReceiverBean.History> historyList = data.getHistory();
        if (historyList != null && historyList.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < historyList.size(); i++) {
                sb.append(historyList.get(i).getInfo());
                sb.append("\n");
                sb.append(historyList.get(i).getTime());
                if (i != historyList.size() - 1) sb.append("\n");
            }
            tv_history.setText(sb);
        } else {
            historyLayout.setVisibility(View.GONE);
        }


    }

    private void initView(MessageReceiverBean data) {
        // A set listener replaces the dismiss, so the listener must close the dialog itself if
        // needed.
        confirmBtn.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(TipPushDialog.this);
            } else {
                dismiss();
            }
        });
        cancelBtn.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel(TipPushDialog.this);
            } else {
                dismiss();
            }
        });

        // Opens /customer/TravelActivity with customer_id from the latest data.
        ClickUtil.click(dialog_title_right, view -> {
            ARouter.getInstance().build("/customer/TravelActivity").withString("customer_id", customerId).navigation();
        });


    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    /**
     * Attributes are changed after super.show(). The width is 80% of the screen, e.g. a 1080 px
     * screen gives 864.
     */
    public void show(int gravity) {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        getWindow().setAttributes(params);
        getWindow().setGravity(gravity);
    }


    public TipPushDialog setTitle(String text) {
        dialogTitle.setText(text);
        return this;
    }

    /**
     * Always makes the subtitle visible, even when text is empty.
     */
    public TipPushDialog setSubTitle(String text) {
        dialogSubTitle.setText(text);
        dialogSubTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public TipPushDialog setCancelVisible(int visible) {
        cancelBtn.setVisibility(visible);
        return this;
    }

    public TipPushDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
    }

    public TipPushDialog setCancelText(String text) {
        cancelBtn.setText(text);
        return this;
    }

    public TipPushDialog setCancelBg(Drawable background) {
        cancelBtn.setBackground(background);
        return this;
    }

    public TipPushDialog setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Refreshes the content in place: title from getTitle, subtitle from getBody (which forces the
     * subtitle visible), then the blocks and customerId through initData. Listeners and button
     * settings are kept.
     */
    public void updateInfo(MessageReceiverBean messageReceiverBean) {
        setTitle(messageReceiverBean.getTitle());
        setSubTitle(messageReceiverBean.getBody());
        initData(messageReceiverBean);

    }

    /**
     * 确认监听
     */
    public TipPushDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * 关闭监听
     */
    public TipPushDialog setCancelListener(TipPushDialog.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipPushDialog dialog);
    }

    /**
     * Separate from DialogInterface.OnCancelListener. It is invoked only by the cancel button, and
     * dismissing is left to the implementer.
     */
    public interface OnCancelListener {
        void onCancel(TipPushDialog dialog);
    }
}
