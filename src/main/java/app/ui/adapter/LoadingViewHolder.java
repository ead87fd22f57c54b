/*
 * Renders the trailing load-more row. LOADING shows the progress view, and END or ERROR show a
 * status text with that word. bindViews relies on context and itemView being set first, as
 * ItemAdapter does. It loads a font asset and applies it to both text views.
 */
package app.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.selrarex.todomanager.R;

/**
 * "正在加载"Item
 */

public class LoadingViewHolder extends ItemHolder<LoadingViewHolder.LoadStatus> {

    public TextView statusText;
    public TextView textProgress;

    public enum LoadStatus {
        LOADING,
        END,
        ERROR
    }

    @Override
    public void bindViews() {
        statusText = itemView.findViewById(R.id.lg);
        textProgress = itemView.findViewById(R.id.hl);
        Typeface itemFont = Typeface.createFromAsset(context.getAssets(), "fonts/ThEx.otf");
        statusText.setTypeface(itemFont);
        textProgress.setTypeface(itemFont);
    }

    @Override
    public void bind(ItemData<LoadStatus> itemData) {
        // The status is switched on directly, so a null status would throw here.
        switch (itemData.content) {
            case LOADING:
                textProgress.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden view's space, so the row's height
                // does not change between states.
                statusText.setVisibility(View.INVISIBLE);
                break;
            case END:
                textProgress.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("END");
                break;
            case ERROR:
                textProgress.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("ERROR");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.d4;
    }
}
