// placeholder until h1 lands
package ru.fenvavo.mpos.service.transactions.data;

public enum OutcomeCvm {
}
