/*
 * Carries a login result under the name "login". store lets the base class fill the intent first,
 * then adds the newly-logged-in flag and the SNS info under "login#" keys; it returns null
 * whenever the base returns null.
 */
package unnamed;

import android.content.Intent;

import tv.quasalia.service.data.SnsInfo;
import tv.quasalia.util.BaseResultIntent;

public final class LoginResultIntent extends BaseResultIntent {
  public final boolean newlyLoggedIn;
  public final SnsInfo snsInfo;

  public LoginResultIntent(boolean newlyLoggedIn, SnsInfo snsInfo) {
    super("login");
    this.newlyLoggedIn = newlyLoggedIn;
    this.snsInfo = snsInfo;
  }

  @Override
  public final Intent store(Intent intent) {
    Intent result = null;
    intent.getClass();
    Intent stored = super.store(intent);
    if (stored != null) {
      stored.putExtra("login#newly", this.newlyLoggedIn);
      stored.putExtra("login#sns_info", this.snsInfo);
      result = stored;
    }
    return result;
  }
}
