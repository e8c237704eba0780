package unnamed;

import android.view.View;

public final class ClickDelegate2 implements View.OnClickListener {
   public ConfigHolder6 value;

   @Override
   public void onClick(View view) {
      // value must be assigned before the first click, or this throws NullPointerException.
      this.value.handleGridClick(view);
   }
}
