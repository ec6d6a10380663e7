/*
 * A class that declares no fields or methods, only the default constructor.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

public class ExternalData {
}
