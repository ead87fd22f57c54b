package app.record;

import android.view.View;

import com.selrarex.todomanager.record.RecordActivity;

public class RecordClickListener implements View.OnClickListener {
  public RecordClickListener(RecordActivity recordActivity) {
  }

  @Override
  public void onClick(View view) {
  }
}
