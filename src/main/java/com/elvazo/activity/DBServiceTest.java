/*
 * An Android instrumentation test whose suite runs only testGetBookMark. That test reads kind-1
 * bookmarks through DBService with the test context and logs them. It makes no assertions, so it
 * passes unless the call or the logging throws.
 */
package com.elvazo.activity;

import android.test.AndroidTestCase;

import com.elvazo.model.SimpleContent;
import com.elvazo.service.DBService;

import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;

import util.Logger;

public class DBServiceTest extends AndroidTestCase {
    private static final String TAG = "DBServiceTest";

    public DBServiceTest(String fn) {
        super.setName(fn);
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new DBServiceTest("testGetBookMark"));
        return suite;
    }

    public void testGetBookMark() {
        DBService mDBService = new DBService(getContext());
        List<SimpleContent> list = mDBService.getBookMarks(1);
        Logger.i(TAG, list.toString());
    }
}
