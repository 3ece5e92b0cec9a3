/*
 * Holds the Context that ContextProvider and ProviderFactory read and hand out.
 */
package appupdate;

import android.content.Context;

public final class ContextModule {
  public final Context context;

  public ContextModule(Context context) {

    this.context = context;

  }
}
