/*
 * Handles the result of the template preload that a_2$b posts as a_2$b$b in template mode, once T
 * shows the template download has finished. A preload success becomes a success report only if
 * adapter c_2 confirms readiness for this$2.val$d, using the template flag and index of a_2$b.
 * Otherwise it becomes the 3504 failure. Both outcomes are gated by the controller flags V and W
 * and are recorded into the shared metrics object a of a_2$b.
 */
package com.mbridge.msdk.reward.controller;

import com.mbridge.msdk.foundation.tools.o0_2;

class a_2$b$b$a implements com.mbridge.msdk.reward.adapter.b_2.o_2 {
    final /* synthetic */ a_2$b$b this$2;

    public a_2$b$b$a(a_2$b$b task) {
        this.this$2 = task;
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.o_2
    public final void a(String requestId, String placementId, String unitId, String extra, String detail, com.mbridge.msdk.videocommon.a_2.a_3 resource) {
        com.mbridge.msdk.reward.adapter.c_2 adapter = this.this$2.this$1.val$d;
        // A null adapter and a false readiness answer are handled the same way, as a failure.
        if (adapter == null || !adapter.a(this.this$2.val$d, this.this$2.this$1.val$c, this.this$2.this$1.val$e)) {
            a_2 controller = this.this$2.this$1.this$0;
            a_2.a(controller, unitId, a_2.i(controller));
            // the failure is reported to the listener only once
            if (a_2.d(this.this$2.this$1.this$0) != null && !this.this$2.this$1.this$0.V) {
                this.this$2.this$1.this$0.V = true;
                com.mbridge.msdk.foundation.error.b_2 error = com.mbridge.msdk.foundation.error.a_2.a(880015, "errorCode: 3504 errorMessage: tpl temp preload success but isReady false");
                if (this.this$2.this$1.a == null) {
                    this.this$2.this$1.a = new com.mbridge.msdk.foundation.same.report.metrics.c_2();
                }
                this.this$2.this$1.a.a(error);
                this.this$2.this$1.a.b(this.this$2.val$d);
                a_2.h_2.a(a_2.d(this.this$2.this$1.this$0), error, this.this$2.this$1.a);
            }
        } else if (a_2.d(this.this$2.this$1.this$0) != null && !this.this$2.this$1.this$0.W) {
            this.this$2.this$1.this$0.W = true;
            o0_2.a("RewardVideoController", "Cache onVideoLoadSuccessForCache");
            this.this$2.this$1.this$0.a(this.this$2.val$d);
            // Unlike the failure paths, this path does not create a when it is null. The success
            // call then receives a null report.
            if (this.this$2.this$1.a != null) {
                this.this$2.this$1.a.b(this.this$2.val$d);
            }
            a_2.d(this.this$2.this$1.this$0).d(placementId, unitId, this.this$2.this$1.a);
        }
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.o_2
    public final void a(String requestId, String placementId, String unitId, com.mbridge.msdk.videocommon.a_2.a_3 resource, com.mbridge.msdk.foundation.error.b_2 error) {
        a_2 controller = this.this$2.this$1.this$0;
        // This failure path passes the posted task's val$c to a_2.a, whereas the not-ready path
        // passes the callback's unitId.
        a_2.a(controller, this.this$2.val$c, a_2.i(controller));
        if (a_2.d(this.this$2.this$1.this$0) != null && !this.this$2.this$1.this$0.V) {
            this.this$2.this$1.this$0.V = true;
            // error may be null here. Only the message is skipped in that case; the null error is
            // still recorded in a and passed to a_2.h_2.
            if (error != null) {
                error.c("errorCode: 3302 errorMessage: tpl preload failed");
            }
            if (this.this$2.this$1.a == null) {
                this.this$2.this$1.a = new com.mbridge.msdk.foundation.same.report.metrics.c_2();
            }
            this.this$2.this$1.a.b(this.this$2.val$d);
            this.this$2.this$1.a.a(error);
            a_2.h_2.a(a_2.d(this.this$2.this$1.this$0), error, this.this$2.this$1.a);
        }
    }
}
