/*
 * Dialog for linking a related customer with a relation text. The photo comes either from a
 * horizontal list of existing customers or from a photo area that asks the host to supply a
 * picture. A list tap or setUrl sets the shared url and customer_id fields. The submit button
 * validates those fields and the relation text, then hands them to the confirm listener.
 */
package com.wm.customer.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.hjq.toast.ToastUtils;
import com.telnono.common.R;
import com.telnono.common.adapter.BaseAdapter;
import com.telnono.common.adapter.ViewHolder;
import com.telnono.common.data.customer.CustomerRelateListBean;
import com.telnono.common.utils.ClickUtil;
import com.telnono.common.utils.ImageLoader;
import com.telnono.common.utils.ScreenUtil;

import java.util.List;

public class RelationDialog extends AlertDialog {
    private View view;
    private OnConfirmListener confirmListener;
    private OnTakePhotoListener onTakePhotoListener;

    /**
     * Receives the dialog itself, so the listener decides when to dismiss it.
     */
    public interface OnConfirmListener {
        void onConfirm(RelationDialog dialog, String url, String customer_id, String relation);
    }

    /**
     * Called when the photo area is tapped. The host is expected to supply the picture back
     * through setUrl.
     */
    public interface OnTakePhotoListener {
        void onTakePhotoListener();
    }

    private String url;
    private String customer_id;
    /**
     * Starts false, so the customer list is shown first and the photo area is hidden.
     */
    private boolean isSelectPhoto = false;
    private JsonArray relations;

    /**
     * Views are inflated and looked up before initView and initRecycler, because both use the view
     * fields. setCancelable(false) also stops the back key from closing the dialog.
     */
    public RelationDialog(Context context, List<CustomerRelateListBean> data) {
        super(context, R.style.common_custom_dialog);

        view = LayoutInflater.from(context).inflate(com.wm.customer.R.layout.customer_relation_dialog, null);
        ButterKnife.bind(this, view);
        setView(view);
        findView(view);
        initView();
        setCancelable(false);
//        点击外部不消失

        initRecycler(context, data);

    }

    TextView tv_select_type;
    RecyclerView recycler;
    ImageView iv_icon;
    LinearLayout layout_photo;
    EditText et_relation;
    TextView et_name;
    TextView submit;
    TextView cancel_btn;

    private void findView(View view) {
        tv_select_type = view.findViewById(com.wm.customer.R.id.tv_select_type);
        recycler = view.findViewById(com.wm.customer.R.id.recycler);
        iv_icon = view.findViewById(com.wm.customer.R.id.iv_icon);
        layout_photo = view.findViewById(com.wm.customer.R.id.layout_photo);
        et_relation = view.findViewById(com.wm.customer.R.id.et_relation);
        et_name = view.findViewById(com.wm.customer.R.id.et_name);
        submit = view.findViewById(com.wm.customer.R.id.btn_submit);
        cancel_btn = view.findViewById(com.wm.customer.R.id.cancel_btn);
    }


    private void initView() {
        // Checks run in order: a photo url first, then a non-blank trimmed relation. A missing
        // relation shows the field's hint as the toast. When a listener is set, the dialog stays
        // open after submit.
        ClickUtil.click(submit, v -> {
            if (TextUtils.isEmpty(url)){
                ToastUtils.show(isSelectPhoto ?"请上传照片":"请选择照片");
                return;
            }
            if (TextUtils.isEmpty(et_relation.getText().toString().trim())) {
                ToastUtils.show(et_relation.getHint());
                return;
            }
            if (confirmListener != null) {
                confirmListener.onConfirm(RelationDialog.this, url, customer_id, et_relation.getText().toString().trim());
            } else
                dismiss();
        });
        ClickUtil.click(cancel_btn, v -> {
            dismiss();
        });
        ClickUtil.click(tv_select_type, v -> {
            // Switches between the two sources. In photo mode the photo area shows and the list
            // hides, and the label offers the other source.
            isSelectPhoto = !isSelectPhoto;
            tv_select_type.setText(isSelectPhoto ? "从数据库选取" : "从相册选取");
            recycler.setVisibility(isSelectPhoto ? View.GONE : View.VISIBLE);
            layout_photo.setVisibility(isSelectPhoto ? View.VISIBLE : View.GONE);
        });
        // With no photo listener set, tapping the photo area just closes the dialog.
        ClickUtil.click(layout_photo, v -> {
            if (onTakePhotoListener != null)
                onTakePhotoListener.onTakePhotoListener();
            else
                dismiss();
        });

    }

    private void initRecycler(Context context, List<CustomerRelateListBean> data) {
        // The adapter is handed the RecyclerView in its constructor and is not stored in any
        // field.
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        BaseAdapter<CustomerRelateListBean> baseAdapter = new BaseAdapter<CustomerRelateListBean>(com.wm.customer.R.layout.customer_item_icon_title_45, data, recycler) {

            @Override
            public void bind(final ViewHolder holder, CustomerRelateListBean bean) {
                Glide.with(context).load(bean.getAvatar()).into((ImageView) holder.getView(com.wm.customer.R.id.iv_icon));
                // Binding the checked row also copies that customer's name into et_name.
                holder.getView(com.wm.customer.R.id.iv_select).setVisibility(bean.isCheck ? View.VISIBLE : View.GONE);
                holder.setGone(com.wm.customer.R.id.tv_name, false);
                if (bean.isCheck)
                    et_name.setText(bean.getName());

                ClickUtil.click(holder.itemView, v -> {
                    // Every item is unchecked before the tapped one is toggled, so at most one
                    // stays checked. That item's avatar and id become the selection, with the
                    // numeric id turned into a string.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isCheck = false;
                    }
                    bean.isCheck = !bean.isCheck;
                    notifyDataSetChanged();
                    if (bean.isCheck) {
                        customer_id = bean.getCustomer_id() + "";
                        url = bean.getAvatar();
                    } else {
                        customer_id = null;
                        url = null;
                    }
                });
            }
        };
    }

    @Override
    public void show() {
        show(Gravity.CENTER);
    }

    public void show(int gravity) {
        super.show();
        // The width is set after super.show(), which overrides the size the window had when shown.
        // For example, a 1080-pixel-wide screen gives 864.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * (0.8));
        lp.width = width;
        this.getWindow().setAttributes(lp);
        this.getWindow().setGravity(gravity);
    }

    /**
     * Sets the url used by submit validation and loads it into the preview, with a default icon as
     * fallback. customer_id is left unchanged.
     */
    public void setUrl(String url) {
        this.url = url;
        ImageLoader.getInstance().load(iv_icon, com.wm.customer.R.mipmap.common_user_icon_default, url, 5);
    }

    /**
     * Returns the dialog so setters can be chained.
     */
    public RelationDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public RelationDialog setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener) {
        this.onTakePhotoListener = onTakePhotoListener;
        return this;
    }
}
