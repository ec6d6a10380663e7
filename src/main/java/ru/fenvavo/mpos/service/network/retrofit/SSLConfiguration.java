/*
 * An empty class: it declares no fields, constructors or methods.
 */
package ru.fenvavo.mpos.service.network.retrofit;

public class SSLConfiguration {
}
