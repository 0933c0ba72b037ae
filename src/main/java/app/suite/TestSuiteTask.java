/*
 * Runnable that keeps a TestSuiteActivity and an index. When run, it calls one of two static
 * TestSuiteActivity methods with that activity, chosen by the index.
 */
package app.suite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteTask implements Runnable {
    public final int index;
    public final TestSuiteActivity activity;

    public TestSuiteTask(TestSuiteActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        TestSuiteActivity activity = this.activity;
        // Index 0 picks c, while 1, -1 or any other value picks d.
        switch (i) {
            case 0:
                TestSuiteActivity.c(activity);
                return;
            default:
                TestSuiteActivity.d(activity);
                return;
        }
    }
}
