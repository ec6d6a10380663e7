package T_T.abouir.T_T;

/** Card-reader commands as the card-reader service holds them. */
public interface CardReaderCommandsInterface {
}
