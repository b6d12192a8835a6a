/*
 * Hands four labels and a RecyclerView to a BaseAdapter and reports a tap to at most one listener.
 * onCreate reads the stored number once to mark a row, select closes the dialog before calling
 * back, and show resizes the window after the parent call.
 */
package com.telnono.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.common.R;
import com.telnono.common.R2;
import com.telnono.common.adapter.BaseAdapter;
import com.telnono.common.adapter.ViewHolder;
import com.telnono.common.language.LanguageSPUtil;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The language list (simplified Chinese, traditional Chinese, English, Korean) at the bottom of
 * the screen, the saved choice (LanguageSPUtil, 1 to 4) ticked. Picking one closes the list and
 * hands the listener the language's number.
 */
public class SelectLanguageDialog extends AppCompatDialog {
    /**
     * Row order fixes the numbers as index plus one, so "English" at index 2 reports 3. Reordering
     * this list changes what each number means.
     */
    private static final List<String> LANGUAGES = Arrays.asList("简体中文", "繁體中文", "English", "한국어");

    @BindView(R2.id.coin_list)
    RecyclerView coinList;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(SelectLanguageDialog dialog, int language);
    }

    public SelectLanguageDialog(Context context) {
        super(context, R.style.common_custom_dialog);
    }

    /**
     * Returns this so the call can be chained after the constructor. A second call replaces the
     * first listener.
     */
    public SelectLanguageDialog setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_coin);
        // The binding searches the window's decor view, so the content is set first.
        ButterKnife.bind(this);
        View cancel = findViewById(R.id.tvCancel);
        // The cancel view is optional. When the layout has no view with that id, the lookup gives
        // null and nothing is wired.
        if (cancel != null) cancel.setOnClickListener(v -> dismiss());
        int selected = LanguageSPUtil.getInstance(getContext()).getSelectLanguage();
        coinList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The anonymous adapter is not stored in a field; it is handed coinList as its third
        // argument.
        new BaseAdapter<String>(R.layout.common_item_coind, LANGUAGES, coinList) {
            @Override
            protected void bind(ViewHolder holder, String item) {
                // Worked out from the holder's position on each bind, so the second row gets 1 + 1
                // = 2. The click handler below captures this value.
                int language = holder.getAdapterPosition() + 1;
                holder.setText(R.id.name, item)
                        .setVisible(R.id.select_img, language == selected);
                holder.itemView.setOnClickListener(v -> select(language));
            }
        };
    }

    private void select(int language) {
        // The dialog is dismissed before the callback, so the listener sees it already closed.
        // With no listener, a tap just closes it.
        dismiss();
        if (onSelectListener != null) onSelectListener.onSelect(this, language);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
