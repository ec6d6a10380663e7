package ru.fenvavo.mpos.service.commons.data.secure;

public enum SecurityConstraintChecks {
}
