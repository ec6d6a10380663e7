package ru.fenvavo.mpos.service.transactions.external.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class TransactionTest {

    private static Transaction withRrn(String rrn) {
        Transaction transaction = new Transaction();
        transaction.setRrn(rrn);
        return transaction;
    }

    @Test
    public void transactionsAreEqualByRrnIgnoringCase() {
        assertEquals(withRrn("ab12"), withRrn("AB12"));
        assertNotEquals(withRrn("ab12"), withRrn("ab13"));
        // equal transactions hash alike, so a set keeps one of them
        assertEquals(1, new HashSet<>(Arrays.asList(withRrn("ab12"), withRrn("AB12"))).size());
        // without an RRN a transaction equals only itself
        assertNotEquals(withRrn(null), withRrn(null));
    }
}
