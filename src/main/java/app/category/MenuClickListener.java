package app.category;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.export.ExportImageActivity;
import com.selrarex.todomanager.sort.SortActivity;

import app.databinding.PickerDialogBinding;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ViewTypeRegistry;

import java.util.ArrayList;

public class MenuClickListener implements View.OnClickListener {
    public final CategoryFragment fragment;

    public MenuClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(fragment.getActivity(), v);
        // The ids 99 to 102 given here are the ones the switch below matches.
        popupMenu.getMenu().add(0, 99, 0, R.string.dd);
        popupMenu.getMenu().add(0, 100, 0, R.string.dk);
        popupMenu.getMenu().add(0, 101, 0, R.string.am);
        popupMenu.getMenu().add(0, 102, 0, R.string.da);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 99:
                        // apply() writes the preference in the background and returns at once.
                        App.instance.prefs.edit().putString("default_category", fragment.category.getUuid()).apply();
                        Toast.makeText(fragment.getActivity(), R.string.de, Toast.LENGTH_SHORT).show();
                        break;
                    case 100: {
                        Context context = fragment.getActivity();
                        Intent intent = new Intent(context, SortActivity.class);
                        intent.putExtra("CATEGORY", fragment.category);
                        context.startActivity(intent);
                        break;
                    }
                    case 101: {
                        Context context = fragment.getActivity();
                        ArrayList list = new ArrayList<>(fragment.todos);
                        Intent intent = new Intent(context, ExportImageActivity.class);
                        intent.putExtra("undo_list", list);
                        intent.putExtra("category", fragment.category);
                        context.startActivity(intent);
                        break;
                    }
                    case 102:
                        // A new dialog and adapter are built on every open, replacing any earlier
                        // ones held by the fragment.
                        fragment.dialog = new BottomSheetDialog(fragment.getActivity());
                        PickerDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()), R.layout.d1, null, false);
                        fragment.dialog.setContentView(binding.getRoot());
                        ViewTypeRegistry registry = new ViewTypeRegistry();
                        // AnimationHolder is the only registered cell type, so every item in the
                        // grid uses it.
                        registry.register(AnimationHolder.class);
                        fragment.adapter = new ItemAdapter(registry);
                        fragment.adapter.loadMore = false;
                        // Two cells per row.
                        binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
                        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        binding.recyclerView.setHasFixedSize(true);
                        binding.recyclerView.setAdapter(fragment.adapter);

                        // Must follow the assignment of fragment.adapter, since loadAnimations
                        // writes its items into that adapter.
                        fragment.loadAnimations();
                        binding.close.setOnClickListener(new DismissListener(fragment));
                        binding.clearPattern.setOnClickListener(new ClearPatternClickListener(fragment));
                        fragment.dialog.show();
                        break;
                    default:
                        break;
                }
                // Returns true for every id, unknown ones included, so each click counts as
                // handled.
                return true;
            }
        });
        popupMenu.show();
    }
}
