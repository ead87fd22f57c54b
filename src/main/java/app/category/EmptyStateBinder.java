/*
 * Item holder for String items that only supplies its layout resource; binding and view setup do
 * nothing.
 */
package app.category;

import com.selrarex.todomanager.R;
import app.ui.adapter.ItemData;
import app.ui.adapter.ItemHolder;

public class EmptyStateBinder extends ItemHolder<String> {
  @Override
  public void bind(ItemData<String> itemData) {
  }

  @Override
  public int getLayoutId() {
    return R.layout.d0;
  }

  @Override
  public void bindViews() {
  }
}
