/*
 * Class with no fields or methods; an instance carries nothing beyond identity.
 */
package ru.fenvavo.mpos.service.configuration;

public class LanguageModel {
}
