/*
 * Holds settings for sending logs: a destination URL, an auth token wrapped in GuardedValue, an
 * on/off switch and a maximum log file size in kilobytes. Values are gathered in the nested
 * Builder, whose build passes itself to the constructor.
 */
package ru.fenvavo.mpos.service.commons.data;

import ru.fenvavo.mpos.service.commons.secure.GuardedValue;

public class LogsConfiguration {

  private final String urlToSend;
  private final GuardedValue authTokenToSend;
  private final boolean sendLogsEnabled;
  private final long maxFileLogSizeKb;

  /**
   * Public, unlike the constructors of the sibling configuration classes, so it can also be called
   * directly with a Builder. A null builder throws NullPointerException on the first field read.
   */
  public LogsConfiguration(Builder builder) {
    this.urlToSend = builder.urlToSend;
    this.authTokenToSend = builder.authTokenToSend;
    this.sendLogsEnabled = builder.sendLogsEnabled;
    this.maxFileLogSizeKb = builder.maxFileLogSizeKb;
  }

  public GuardedValue getAuthTokenToSend() {
    return authTokenToSend;
  }

  public long getMaxFileLogSizeKb() {
    return maxFileLogSizeKb;
  }

  public String getUrlToSend() {
    return urlToSend;
  }

  public boolean isSendLogsEnabled() {
    return sendLogsEnabled;
  }

  public static class Builder {

    private String urlToSend;
    private GuardedValue authTokenToSend;
    private boolean sendLogsEnabled;
    /**
     * Starts at 0, with sending off and no URL or token. No value is checked here, so a built
     * instance may have sending enabled while the URL is null.
     */
    private long maxFileLogSizeKb;

    public Builder authTokenToSend(GuardedValue authTokenToSend) {
      this.authTokenToSend = authTokenToSend;
      return this;
    }

    public LogsConfiguration build() {
      return new LogsConfiguration(this);
    }

    public Builder maxFileLogSizeKb(long maxFileLogSizeKb) {
      this.maxFileLogSizeKb = maxFileLogSizeKb;
      return this;
    }

    public Builder sendLogsEnabled(boolean sendLogsEnabled) {
      this.sendLogsEnabled = sendLogsEnabled;
      return this;
    }

    public Builder urlToSend(String urlToSend) {
      this.urlToSend = urlToSend;
      return this;
    }

  }

}
