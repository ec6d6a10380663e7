/*
 * An immutable bundle of SDK settings: security, terminal, network, monitoring and logs
 * sub-configurations plus six boolean switches. Instances come only from the nested Builder, whose
 * setters return the builder for chaining. Its build copies each field once into a final field.
 * The Builder constructor pre-fills the terminal, network, security and logs configurations from
 * their own builders' defaults, while monitoring stays null unless set. Later builder changes do
 * not touch an already built instance, but the sub-configuration objects are shared references,
 * not copies.
 */
package ru.fenvavo.mpos.service.commons.data;

import ru.fenvavo.mpos.service.commons.data.secure.SecurityConfiguration;

public class ConfigurationSettings {

  private final SecurityConfiguration securityConfiguration;
  private final TerminalConfiguration terminalConfiguration;
  private final boolean printerUsed;
  private final NetworkConfiguration networkConfiguration;
  private final boolean umkaEnabled;
  private final boolean loadingConfiguration;
  private final boolean useWebsockets;
  private final boolean forbidCachingTerminalKeys;
  private final MonitoringConfiguration monitoringConfiguration;
  private final boolean useLegacyDynamicQrType;
  private final LogsConfiguration logsConfiguration;

  /**
   * Private, so Builder.build is the only way to create an instance; it copies all eleven builder
   * fields.
   */
  private ConfigurationSettings(Builder builder) {
    this.securityConfiguration = builder.securityConfiguration;
    this.terminalConfiguration = builder.terminalConfiguration;
    this.printerUsed = builder.printerUsed;
    this.networkConfiguration = builder.networkConfiguration;
    this.umkaEnabled = builder.umkaEnabled;
    this.loadingConfiguration = builder.loadingConfiguration;
    this.useWebsockets = builder.useWebsockets;
    this.forbidCachingTerminalKeys = builder.forbidCachingTerminalKeys;
    this.monitoringConfiguration = builder.monitoringConfiguration;
    this.useLegacyDynamicQrType = builder.useLegacyDynamicQrType;
    this.logsConfiguration = builder.logsConfiguration;
  }

  public LogsConfiguration getLogsConfiguration() {
    return logsConfiguration;
  }

  /**
   * Can return null, because the builder gives monitoring no default.
   */
  public MonitoringConfiguration getMonitoringConfiguration() {
    return monitoringConfiguration;
  }

  public NetworkConfiguration getNetworkConfiguration() {
    return networkConfiguration;
  }

  public SecurityConfiguration getSecurityConfiguration() {
    return securityConfiguration;
  }

  public TerminalConfiguration getTerminalConfiguration() {
    return terminalConfiguration;
  }

  public boolean isForbidCachingTerminalKeys() {
    return forbidCachingTerminalKeys;
  }

  public boolean isLoadingConfiguration() {
    // Defaults to true, unlike every other switch here, because the builder starts
    // loadingConfiguration at true.
    return loadingConfiguration;
  }

  public boolean isPrinterUsed() {
    return printerUsed;
  }

  public boolean isUmkaEnabled() {
    return umkaEnabled;
  }

  public boolean isUseLegacyDynamicQrType() {
    return useLegacyDynamicQrType;
  }

  /**
   * False unless the builder's useWebsockets was called with true, since the builder field starts
   * at the language default.
   */
  public boolean isUseWebsockets() {
    return useWebsockets;
  }

  /**
   * A mutable, chaining builder. Each setter overwrites one field and returns this, so the last
   * call for a field wins.
   */
  public static class Builder {

    private SecurityConfiguration securityConfiguration;
    private TerminalConfiguration terminalConfiguration;
    private boolean printerUsed = false;
    private NetworkConfiguration networkConfiguration;
    private boolean umkaEnabled = false;
    /**
     * This is the only switch that starts true. printerUsed, umkaEnabled and
     * useLegacyDynamicQrType are set to false explicitly, while useWebsockets and
     * forbidCachingTerminalKeys are false by the language default.
     */
    private boolean loadingConfiguration = true;
    private boolean useWebsockets;
    private boolean forbidCachingTerminalKeys;
    /**
     * Has no default, so a built ConfigurationSettings has a null monitoring configuration unless
     * monitoringConfiguration is called.
     */
    private MonitoringConfiguration monitoringConfiguration;
    private boolean useLegacyDynamicQrType = false;
    private LogsConfiguration logsConfiguration;

    /**
     * Fills four sub-configurations with their builders' defaults. For example, the network part
     * gets a timeout of 30, repeat mode and the internet check on, and no server URL.
     */
    public Builder() {
      terminalConfiguration = new TerminalConfiguration.Builder().build();
      networkConfiguration = new NetworkConfiguration.Builder().build();
      securityConfiguration = new SecurityConfiguration.Builder().build();
      logsConfiguration = new LogsConfiguration.Builder().build();
    }

    /**
     * Can be called repeatedly; each call returns a new instance from the builder's current state.
     */
    public ConfigurationSettings build() {
      return new ConfigurationSettings(this);
    }

    public Builder forbidCachingTerminalKeys(boolean forbidCachingTerminalKeys) {
      this.forbidCachingTerminalKeys = forbidCachingTerminalKeys;
      return this;
    }

    public Builder loadingConfiguration(boolean loadingConfiguration) {
      this.loadingConfiguration = loadingConfiguration;
      return this;
    }

    /**
     * Replaces the default logs configuration made in the constructor. A null argument is stored
     * as is, so getLogsConfiguration then returns null.
     */
    public Builder logsConfiguration(LogsConfiguration logsConfiguration) {
      this.logsConfiguration = logsConfiguration;
      return this;
    }

    public Builder monitoringConfiguration(MonitoringConfiguration monitoringConfiguration) {
      this.monitoringConfiguration = monitoringConfiguration;
      return this;
    }

    /**
     * Replaces the default network configuration made in the constructor. A null argument is
     * stored as is, so getNetworkConfiguration then returns null.
     */
    public Builder networkConfiguration(NetworkConfiguration networkConfiguration) {
      this.networkConfiguration = networkConfiguration;
      return this;
    }

    public Builder printerUsed(boolean printerUsed) {
      this.printerUsed = printerUsed;
      return this;
    }

    /**
     * Replaces the default security configuration made in the constructor. A null argument is
     * stored as is.
     */
    public Builder securityConfiguration(SecurityConfiguration securityConfiguration) {
      this.securityConfiguration = securityConfiguration;
      return this;
    }

    /**
     * Replaces the default terminal configuration made in the constructor. A null argument is
     * stored as is.
     */
    public Builder terminalConfiguration(TerminalConfiguration terminalConfiguration) {
      this.terminalConfiguration = terminalConfiguration;
      return this;
    }

    public Builder umkaEnabled(boolean umkaEnabled) {
      this.umkaEnabled = umkaEnabled;
      return this;
    }

    public Builder useLegacyDynamicQrType(boolean useLegacyDynamicQrType) {
      this.useLegacyDynamicQrType = useLegacyDynamicQrType;
      return this;
    }

    public Builder useWebsockets(boolean useWebsockets) {
      this.useWebsockets = useWebsockets;
      return this;
    }

  }

}
