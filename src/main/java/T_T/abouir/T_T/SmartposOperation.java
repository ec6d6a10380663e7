package T_T.abouir.T_T;

/** One operation run on the smart POS hardware: initialise its system service, or read its components' versions. */
public enum SmartposOperation {
    INIT_SYSTEM,
    READ_VERSIONS
}
