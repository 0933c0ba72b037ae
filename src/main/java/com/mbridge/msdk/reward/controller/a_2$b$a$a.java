/*
 * Receives the result of the template preload started by the task a_2$b$a and turns it into a
 * success or failure outcome on the controller a_2, reached through this$2.this$1 (the a_2$b
 * callback). A preload success still needs adapter c_2 to confirm readiness; a missing adapter or
 * a false answer leads to the failure branch. The controller flags V and W gate the failure and
 * success reports. The metrics object a held on a_2$b is shared with the other callbacks of that
 * load and is created here if it is absent.
 */
package com.mbridge.msdk.reward.controller;

class a_2$b$a$a implements com.mbridge.msdk.reward.adapter.b_2.o_2 {
    final /* synthetic */ a_2$b$a this$2;

    public a_2$b$a$a(a_2$b$a task) {
        this.this$2 = task;
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.o_2
    public final void a(String requestId, String placementId, String unitId, String extra, String detail, com.mbridge.msdk.videocommon.a_2.a_3 resource) {
        com.mbridge.msdk.reward.adapter.c_2 adapter = this.this$2.this$1.val$d;
        // A null adapter counts as not ready. The 3502 text marks a preload that succeeded while
        // the readiness check failed.
        if (adapter == null || !adapter.a(this.this$2.val$b, this.this$2.this$1.val$c, this.this$2.this$1.val$e)) {
            a_2 controller = this.this$2.this$1.this$0;
            a_2.a(controller, unitId, a_2.i(controller));
            // the failure is reported to the listener only once
            if (a_2.d(this.this$2.this$1.this$0) != null && !this.this$2.this$1.this$0.V) {
                this.this$2.this$1.this$0.V = true;
                com.mbridge.msdk.foundation.error.b_2 error = com.mbridge.msdk.foundation.error.a_2.a(880015, "errorCode: 3502 errorMessage: temp preload success but isReady false");
                // a is null when no entry for the campaign's local request id existed when a_2$b
                // was built. It is created here and stored back on a_2$b, so later callbacks reuse
                // it.
                if (this.this$2.this$1.a == null) {
                    this.this$2.this$1.a = new com.mbridge.msdk.foundation.same.report.metrics.c_2();
                }
                this.this$2.this$1.a.b(this.this$2.val$b);
                this.this$2.this$1.a.a(error);
                a_2.h_2.a(a_2.d(this.this$2.this$1.this$0), error, this.this$2.this$1.a);
            }
        } else if (a_2.d(this.this$2.this$1.this$0) != null && !this.this$2.this$1.this$0.W) {
            // W is set before the callback runs, so a later success in the same load skips this
            // branch while W stays true.
            this.this$2.this$1.this$0.W = true;
            this.this$2.this$1.this$0.a(this.this$2.val$b);
            a_2.d(this.this$2.this$1.this$0).d(placementId, unitId, this.this$2.this$1.a);
        }
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.o_2
    public final void a(String requestId, String placementId, String unitId, com.mbridge.msdk.videocommon.a_2.a_3 resource, com.mbridge.msdk.foundation.error.b_2 error) {
        a_2 controller = this.this$2.this$1.this$0;
        // This failure path passes the task's val$d to a_2.a, whereas the not-ready path passes
        // the callback's unitId.
        a_2.a(controller, this.this$2.val$d, a_2.i(controller));
        if (a_2.d(this.this$2.this$1.this$0) != null && !this.this$2.this$1.this$0.V) {
            this.this$2.this$1.this$0.V = true;
            // error.c is given the 3301 text before the error is recorded in a and passed on.
            error.c("errorCode: 3301 errorMessage: temp preload failed");
            if (this.this$2.this$1.a == null) {
                this.this$2.this$1.a = new com.mbridge.msdk.foundation.same.report.metrics.c_2();
            }
            this.this$2.this$1.a.b(a_2.j(this.this$2.this$1.this$0));
            this.this$2.this$1.a.a(error);
            a_2.h_2.a(a_2.d(this.this$2.this$1.this$0), error, this.this$2.this$1.a);
        }
    }
}
