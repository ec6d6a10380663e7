package T_T.abouir.T_T;

import io.paperdb.Book;
import io.paperdb.Paper;

/**
 * Opens the currency module's Paper book; Paper must be initialised first.
 */
public class CurrencyModule {
    public static Book book;

    public static void init() {
        book = Paper.book("currency");
    }
}
