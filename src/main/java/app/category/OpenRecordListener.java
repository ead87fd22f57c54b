/*
 * Opens RecordActivity when the add button is tapped, passing the fragment's Category under the
 * "CATEGORY" extra key that the sort and done screens also use.
 */
package app.category;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selrarex.todomanager.record.RecordActivity;

public class OpenRecordListener implements View.OnClickListener {
    public final CategoryFragment fragment;

    public OpenRecordListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getActivity();
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("CATEGORY", fragment.category);
        context.startActivity(intent);
    }
}
