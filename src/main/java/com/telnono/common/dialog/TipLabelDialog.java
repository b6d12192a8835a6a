/*
 * Shows a label picker: each LabelBean becomes a tinted chip in a FlowLayout, highlighted when its
 * is_use is 1, and an empty view stands in when there are no labels. The dialog does not change a
 * selection itself. A chip tap reports the requested state to the toggle listener, which is
 * expected to call toggleWord to update the list entry and repaint the chip. A header action shows
 * or hides an input panel. The panel's submit button passes the trimmed text to the add listener,
 * which calls addWord to append a chip. toggleWord relies on chip i showing list entry i.
 */
package com.telnono.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.GravityInt;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.telnono.common.R;
import com.telnono.common.R2;
import com.telnono.common.data.work.label.LabelBean;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ScreenUtil;
import com.telnono.common.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TipLabelDialog extends AlertDialog {
    @BindView(R2.id.dialog_title)
    public TextView dialogTitle;
    @BindView(R2.id.cancel_btn)
    public TextView cancelBtn;
    @BindView(R2.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R2.id.line)
    public View line;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.btn_sure)
    Button btnSure;
    @BindView(R2.id.add_layout)
    LinearLayout addLayout;
    @BindView(R2.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R2.id.empty_view)
    View empty_view;
    private OnConfirmListener confirmListener;
    private DialogInterface.OnCancelListener cancelListener;
    private OnToggleListener toggleListener;
    private OnAddListener addListener;
    private View view;
    private Context context;

    /**
     * Replaced by the constructor's list; the same list object is kept and addWord appends to it,
     * so the caller must pass a mutable list.
     */
    private List<LabelBean> list = new ArrayList<>();
    /**
     * True while the add panel is hidden; the first tap on tvAdd sets it to false and shows the
     * panel.
     */
    private boolean isAdd = true;

    public TipLabelDialog(Context context, List<LabelBean> list) {
        super(context, R.style.common_custom_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.common_tip_label_dialog, null);
        setView(view);
        ButterKnife.bind(this, view);
        // context and list are set before initView, which builds the chips from both.
        this.context = context;
        this.list = list;
        initView();
        setCancelable(false);
    }

    private void initView() {
        // An empty list shows the empty view; addTopChip hides it again for each chip it adds.
        empty_view.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < list.size(); i++)
            addTopChip(i);
        confirmBtn.setOnClickListener(view -> {
            if (confirmListener != null)
                confirmListener.onConfirm(this);
            else
                dismiss();
        });
        cancelBtn.setOnClickListener(view -> {
            if (cancelListener != null)
                cancelListener.onCancel(this);
            else
                dismiss();
        });
        ClickUtil.click(tvAdd, view -> {
            isAdd = !isAdd;
            // Flips between two captions and uses the second while the panel is open.
            tvAdd.setText(isAdd ? "新增" : "完成");
            addLayout.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        });
        ClickUtil.click(btnSure, view -> {
            // A whitespace-only entry passes this check, since it is not empty, and reaches onAdd
            // as an empty string after getText trims it.
            if (!isEmptyShow(etName)) {
                if (addListener != null)
                    addListener.onAdd(this, getText(etName));
            }
        });
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    public void show(@SuppressLint("SupportAnnotationUsage") @GravityInt int gravity) {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 90% of the screen width, e.g. 972 px on a 1080 px screen.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.9);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(gravity);
    }

    private void addTopChip(int position) {
        LabelBean labelBean = list.get(position);
        int isUse = labelBean.getIs_use();
        // Any is_use other than 1, including 0, is drawn unselected.
        boolean toggle = isUse == 1;
        String item = labelBean.getName();
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setBackground(drawable(R.drawable.common_gray_5));
        view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(toggle ? "#994B76FF" : "#99f7f7f7")));
        view.setPadding(ScreenUtil.dp2px(13f), ScreenUtil.dp2px(7f), ScreenUtil.dp2px(13f), ScreenUtil.dp2px(7f));
        view.setTextColor(color(toggle ? R.color.common_white : R.color.common_text_dark));
        view.setTextSize(13);
        view.setText(item);
        view.setTag("textview");
        ClickUtil.click(view, view1 -> {
            if (toggleListener != null)
                toggleListener.toggle(this, list.get(position).getIs_use() == 0, list.get(position), position);
        });
        flowLayout.addView(view);
        empty_view.setVisibility(View.GONE);
    }

    private void removeTopChip(String item) {
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            TextView textView = (TextView) flowLayout.getChildAt(i);
            if ((textView.getText().equals(item))) {
                flowLayout.removeViewAt(i);
                break;
            }
        }
        if (flowLayout.getChildCount() <= 0)
            empty_view.setVisibility(View.VISIBLE);
    }

    private int color(@ColorRes int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    /**
     * 获取 Drawable
     */
    public Drawable drawable(@DrawableRes int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Returns true for a null view without a toast; for empty text it shows the view's hint as a
     * toast and returns true.
     */
    public boolean isEmptyShow(TextView textView) {
        if (textView == null)
            return true;
        if (TextUtils.isEmpty(textView.getText())) {
            ToastUtils.show(textView.getHint());
            return true;
        } else
            return false;
    }

    public TipLabelDialog setTitle(String title) {
        dialogTitle.setText(title);
        return this;
    }

    public String getText(TextView textView) {
        // Never returns null, and surrounding spaces are removed.
        if (textView != null && textView.getText() != null) {
            return textView.getText().toString().trim();
        } else {
            return "";
        }
    }

    public TipLabelDialog setCancelVisible(int visible) {
        cancelBtn.setVisibility(visible);
        // Hides or shows the divider line together with the cancel button.
        line.setVisibility(visible);
        return this;
    }

    public TipLabelDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
    }

    public TipLabelDialog setConfirmTextColor(int color) {
        confirmBtn.setTextColor(color);
        return this;
    }

    public TipLabelDialog setCancelText(String text) {
        cancelBtn.setText(text);
        return this;
    }

    /**
     * This overload sets the cancel button's text color: the int is a color value, not a string
     * resource id.
     */
    public TipLabelDialog setCancelText(int color) {
        cancelBtn.setTextColor(color);
        return this;
    }

    public TipLabelDialog setCancelBg(Drawable drawable) {
        cancelBtn.setBackground(drawable);
        return this;
    }

    public TipLabelDialog setBackgroundColor(@ColorInt int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public TipLabelDialog addWord(LabelBean item) {
        // Clears the input, then appends the item and draws it as the last chip; with three labels
        // the new one gets index 3.
        etName.setText("");
        list.add(item);
        addTopChip(list.size() - 1);
        return this;
    }

    public TipLabelDialog toggleWord(LabelBean labelBean, int position) {
        // Copies only is_use into the stored entry at position, then retints the chip at the same
        // index; an out-of-range position throws from list.get.
        list.get(position).setIs_use(labelBean.getIs_use());
        TextView textView = (TextView) flowLayout.getChildAt(position);
        int isUse = labelBean.getIs_use();
        boolean toggle = isUse == 1;
        textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(toggle ? "#994B76FF" : "#99f7f7f7")));
        textView.setTextColor(color(toggle ? R.color.common_white : R.color.common_text_dark));
        return this;
    }

    public TipLabelDialog setOnToggleListener(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
        return this;
    }

    public TipLabelDialog setOnAddListener(OnAddListener addListener) {
        this.addListener = addListener;
        return this;
    }

    public TipLabelDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public TipLabelDialog setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipLabelDialog alertDialog);
    }

    public interface OnToggleListener {
        /**
         * isSelect is true when the tapped label is currently unused; position is its index in
         * both the list and the FlowLayout.
         */
        void toggle(TipLabelDialog alertDialog, boolean isSelect, LabelBean labelBean, int position);
    }

    public interface OnAddListener {
        void onAdd(TipLabelDialog alertDialog, String msg);
    }

}
