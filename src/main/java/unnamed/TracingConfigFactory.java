package unnamed;

import android.webkit.TracingConfig;

public final class TracingConfigFactory {
  /*
  Creates a new {@link TracingConfig.Builder}.
   */
  public static TracingConfig.Builder newBuilder() {
    // Each call returns a new builder. TracingConfig needs API level 28 or higher.
    return new TracingConfig.Builder();
  }

}
