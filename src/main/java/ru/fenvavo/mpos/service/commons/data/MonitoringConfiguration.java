/*
 * An immutable pair: a flag saying whether a monitoring request is needed, and the monitoring
 * server URL, built through the nested Builder. If neither setter is called, the flag is false and
 * the URL is null.
 */
package ru.fenvavo.mpos.service.commons.data;

public class MonitoringConfiguration {

  private final boolean needMonitoringRequest;
  private final String monitoringServerUrl;

  /**
   * Private, so Builder.build is the only way to create an instance.
   */
  private MonitoringConfiguration(Builder builder) {
    this.needMonitoringRequest = builder.needMonitoringRequest;
    this.monitoringServerUrl = builder.monitoringServerUrl;
  }

  public String getMonitoringServerUrl() {
    return monitoringServerUrl;
  }

  public boolean isNeedMonitoringRequest() {
    return needMonitoringRequest;
  }

  public static class Builder {

    private boolean needMonitoringRequest;
    private String monitoringServerUrl;

    public MonitoringConfiguration build() {
      return new MonitoringConfiguration(this);
    }

    public Builder monitoringServerUrl(String monitoringServerUrl) {
      this.monitoringServerUrl = monitoringServerUrl;
      return this;
    }

    public Builder needMonitoringRequest(boolean needMonitoringRequest) {
      this.needMonitoringRequest = needMonitoringRequest;
      return this;
    }

  }

}
