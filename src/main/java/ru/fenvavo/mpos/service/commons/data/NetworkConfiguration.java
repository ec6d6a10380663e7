/*
 * Immutable network settings: connection timeout, repeat mode, internet-check and final-request
 * flags, server URL, cipher mode and SSL configuration. Instances come only from the nested
 * Builder, whose build copies all seven fields. Timeout and repeat mode are boxed types, so they
 * hold null if the caller passes null, although the builder starts them at 30 and true.
 */
package ru.fenvavo.mpos.service.commons.data;

import ru.fenvavo.mpos.service.network.retrofit.SSLConfiguration;

public class NetworkConfiguration {

  /**
   * Boxed, so a caller that unboxes it gets NullPointerException when null was set through the
   * builder.
   */
  private final Integer connectionTimeout;
  private final Boolean repeatMode;
  private final boolean needCheckInternet;
  private final String serverUrl;
  private final boolean cipherMode;
  private final SSLConfiguration sslConfiguration;
  private final boolean needFinalRequest;

  /**
   * Fields are assigned in a different order from their declarations, but each of the seven is set
   * exactly once.
   */
  private NetworkConfiguration(NetworkConfiguration.Builder builder) {
    this.connectionTimeout = builder.connectionTimeout;
    this.repeatMode = builder.repeatMode;
    this.needCheckInternet = builder.needCheckInternet;
    this.serverUrl = builder.serverUrl;
    this.sslConfiguration = builder.sslConfiguration;
    this.needFinalRequest = builder.needFinalRequest;
    this.cipherMode = builder.cipherMode;
  }

  public Integer getConnectionTimeout() {
    return connectionTimeout;
  }

  public Boolean getRepeatMode() {
    return repeatMode;
  }

  public String getServerUrl() {
    return serverUrl;
  }

  public SSLConfiguration getSslConfiguration() {
    return sslConfiguration;
  }

  public boolean isCipherMode() {
    return cipherMode;
  }

  public boolean isNeedCheckInternet() {
    return needCheckInternet;
  }

  public boolean isNeedFinalRequest() {
    return needFinalRequest;
  }

  public static class Builder {

    /**
     * Defaults are a timeout of 30, with repeat mode and the internet check on. The server URL and
     * SSL configuration start null, and final request and cipher mode start false.
     */
    private Integer connectionTimeout = 30;
    private Boolean repeatMode = true;
    private boolean needCheckInternet = true;
    private String serverUrl;
    private SSLConfiguration sslConfiguration;
    private boolean needFinalRequest;
    private boolean cipherMode;

    public Builder() {
    }

    public NetworkConfiguration build() {
      return new NetworkConfiguration(this);
    }

    public NetworkConfiguration.Builder cipherMode(boolean cipherMode) {
      this.cipherMode = cipherMode;
      return this;
    }

    /**
     * No range check is done, so zero, negative or null values are stored as given.
     */
    public NetworkConfiguration.Builder connectionTimeout(Integer connectionTimeout) {
      this.connectionTimeout = connectionTimeout;
      return this;
    }

    public NetworkConfiguration.Builder needCheckInternet(boolean needCheckInternet) {
      this.needCheckInternet = needCheckInternet;
      return this;
    }

    public NetworkConfiguration.Builder needFinalRequest(boolean needFinalRequest) {
      this.needFinalRequest = needFinalRequest;
      return this;
    }

    public NetworkConfiguration.Builder repeatMode(Boolean repeatMode) {
      this.repeatMode = repeatMode;
      return this;
    }

    public NetworkConfiguration.Builder serverUrl(String serverUrl) {
      this.serverUrl = serverUrl;
      return this;
    }

    /**
     * The field already starts null, so passing null leaves the built configuration without an SSL
     * configuration.
     */
    public NetworkConfiguration.Builder sslConfiguration(SSLConfiguration
                                                             sslConfiguration) {
      this.sslConfiguration = sslConfiguration;
      return this;
    }

  }

}
