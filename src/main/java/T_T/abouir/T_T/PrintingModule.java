package T_T.abouir.T_T;

import io.paperdb.Book;
import io.paperdb.Paper;

/**
 * Opens the printing module's Paper book; Paper must be initialised first.
 */
public class PrintingModule {
    public static Book book;

    public static void init() {
        book = Paper.book("printing");
    }
}
