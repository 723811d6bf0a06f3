/*
 * Checks against a cleared key-value store that LoginReporter.query first gives a record with no
 * username, and that after saveRecord and a later report, query gives the later sign-in's fields.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.util.KvStore;

import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginReporterTest {

    @Test
    public void theLastSignInIsWhatAutoLoginReads() {
        KvStore.clearAll();
        assertNull(LoginReporter.query().getUsername());

        LoginReporter.saveRecord("u1", "pw", "dev", "info", "t1", "1700000000", "7200");
        // a later sign-in with a token only replaces the whole record
        LoginReporter.report("u2", "", "ch", "mode", "t2", "1700000100", "3600");
        // The no-argument report runs after that record is stored; query must still read the u2
        // values.
        LoginReporter.report();

        SimpleUserLocalRecord record = LoginReporter.query();
        assertEquals("u2", record.getUsername());
        assertEquals("", record.getPassword());
        assertEquals("t2", record.getToken());
        assertEquals("3600", record.getExpires());
    }
}
