package com.zalvanix.analytics;

public final class R {
  private R() { /* no called */ }

  public static final class string {
    private string() { /* no called */ }

    public static final int app_name = 0x7f0e001f;

  }
}
