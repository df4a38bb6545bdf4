package index.hindi.janm.kundali;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
