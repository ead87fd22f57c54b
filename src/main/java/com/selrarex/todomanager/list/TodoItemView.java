package com.selrarex.todomanager.list;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.example.todo.databinding.ItemTodoBinding;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.record.RecordActivity;

import org.apache.commons.lang3.StringUtils;

public class TodoItemView extends FrameLayout {
    public ItemTodoBinding binding;
    public ItemCallback callback;

    public Todo todo;

    public TodoItemView(Context context) {
        super(context);
        initListeners();
    }

    public TodoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    /**
     * Called from both constructors, so binding exists before setData or setState runs; being
     * final, a subclass cannot override it while the constructor is still running.
     */
    public final void initListeners() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.d0, this, true);
        binding.itemContainer.setOnClickListener(v -> {
            if (!TodoItemView.this.isEnabled()) {
                return;
            }
            Context context = getContext();
            Intent intent = new Intent(context, RecordActivity.class);
            intent.putExtra("TODO", todo);
            context.startActivity(intent);
        });
        binding.itemContainer.setOnLongClickListener(v -> {
            if (!TodoItemView.this.isEnabled()) {
                // Returning true consumes the long press even while disabled.
                return true;
            }
            if (callback != null) {
                callback.onItemLongPressed(todo);
            }
            return true;
        });
        binding.checkIcon.setOnClickListener(v -> {
            if (!TodoItemView.this.isEnabled()) {
                return;
            }
            // The icon's selection is flipped first, and setState then restyles the text to match;
            // the callback receives the new selection, e.g. true right after an unchecked row is
            // tapped.
            binding.checkIcon.setSelected(!binding.checkIcon.isSelected());
            if (binding.checkIcon.isSelected()) {
                setState(1);
            } else {
                setState(0);
            }
            if (callback != null) {
                callback.onItemCheckChanged(binding.checkIcon.isSelected(), todo);
            }
        });
    }

    public Todo getTodo() {
        return todo;
    }

    /**
     * Sets the content and only the visibility of descText: a null, empty or whitespace-only
     * description hides it. The done/not-done styling is applied separately through setState.
     */
    public void setData(Todo t) {
        todo = t;
        // 内容
        binding.contentText.setText(t.getContent());
        // 描述
        binding.descText.setVisibility(StringUtils.isBlank(t.getDesc()) ? GONE : VISIBLE);
    }

    /**
     * State 1 means done: selected icon, color cj and a strikethrough over the whole content. Any
     * other value restores the unselected icon, color ck and plain content.
     */
    public void setState(int state) {
        if (state == 1) {
            binding.checkIcon.setSelected(true);
            binding.contentText.setTextColor(getContext().getColor(R.color.cj));
            // 删除线
            CharSequence content = todo.getContent();
            StrikethroughSpan span = new StrikethroughSpan();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The span is first attached over the empty range and then re-set across the appended
            // text; for content "Buy milk" it covers 0..8. When the content is null or empty, the
            // span is removed, so no zero-length span stays on the text.
            builder.setSpan(span, 0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (content != null) {
                builder.append(content);
            }
            int length = builder.length();
            if (length > 0) {
                builder.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.removeSpan(span);
            }
            binding.contentText.setText(builder);
        } else {
            binding.checkIcon.setSelected(false);
            binding.contentText.setTextColor(getContext().getColor(R.color.ck));
            binding.contentText.setText(todo.getContent());
        }
    }

    public void setCallback(ItemCallback cb) {
        callback = cb;
    }

    public interface ItemCallback {
        void onItemLongPressed(Todo t);

        void onItemCheckChanged(boolean checked, Todo t);
    }
}
