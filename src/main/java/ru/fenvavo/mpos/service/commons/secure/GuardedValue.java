// placeholder until h1 lands
package ru.fenvavo.mpos.service.commons.secure;

public class GuardedValue {
}
