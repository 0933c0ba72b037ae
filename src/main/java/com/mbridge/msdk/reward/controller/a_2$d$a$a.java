/*
 * Handles the result of the template preload that a_2$d posts through a_2$d$a after both the
 * template and the campaign resources are downloaded. It checks readiness on a_2$d's campaign list
 * val$c, using that callback's template flag and index. A missing adapter or a false answer
 * becomes the 3505 failure. Success and failure are gated by the controller flags W and V and are
 * recorded into a_2$d's shared metrics object a, which the failure paths create when it is absent.
 */
package com.mbridge.msdk.reward.controller;

import com.mbridge.msdk.foundation.tools.o0_2;

class a_2$d$a$a implements com.mbridge.msdk.reward.adapter.b_2.o_2 {
    final /* synthetic */ a_2$d$a this$2;

    public a_2$d$a$a(a_2$d$a task) {
        this.this$2 = task;
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.o_2
    public final void a(String requestId, String placementId, String unitId, String extra, String detail, com.mbridge.msdk.videocommon.a_2.a_3 resource) {
        com.mbridge.msdk.reward.adapter.c_2 adapter = this.this$2.this$1.val$d;
        // Only a non-null adapter that answers true leads to success; every other case takes the
        // else branch.
        if (adapter != null && adapter.a(this.this$2.this$1.val$c, this.this$2.this$1.val$e, this.this$2.this$1.val$f)) {
            if (a_2.d(this.this$2.this$1.this$0) != null && !this.this$2.this$1.this$0.W) {
                this.this$2.this$1.this$0.W = true;
                o0_2.a("RewardVideoController", "Cache onVideoLoadSuccess");
                this.this$2.this$1.this$0.a(this.this$2.this$1.val$c);
                // a is not created on success, so a null report is passed on when the lookup in
                // a_2$d found no entry.
                if (this.this$2.this$1.a != null) {
                    this.this$2.this$1.a.b(this.this$2.this$1.val$c);
                }
                a_2.d(this.this$2.this$1.this$0).d(placementId, unitId, this.this$2.this$1.a);
            }
        } else {
            a_2 controller = this.this$2.this$1.this$0;
            a_2.a(controller, unitId, a_2.i(controller));
            // the failure is reported to the listener only once
            if (a_2.d(this.this$2.this$1.this$0) != null && !this.this$2.this$1.this$0.V) {
                this.this$2.this$1.this$0.V = true;
                com.mbridge.msdk.foundation.error.b_2 error = com.mbridge.msdk.foundation.error.a_2.a(880015, "errorCode: 3505 errorMessage: tpl temp preload success but isReady false");
                if (this.this$2.this$1.a == null) {
                    this.this$2.this$1.a = new com.mbridge.msdk.foundation.same.report.metrics.c_2();
                }
                this.this$2.this$1.a.b(this.this$2.this$1.val$c);
                this.this$2.this$1.a.a(error);
                a_2.h_2.a(a_2.d(this.this$2.this$1.this$0), error, this.this$2.this$1.a);
            }
        }
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.o_2
    public final void a(String requestId, String placementId, String unitId, com.mbridge.msdk.videocommon.a_2.a_3 resource, com.mbridge.msdk.foundation.error.b_2 error) {
        a_2 controller = this.this$2.this$1.this$0;
        // This failure path hands the task's val$c to a_2.a instead of the callback's unitId.
        a_2.a(controller, this.this$2.val$c, a_2.i(controller));
        if (a_2.d(this.this$2.this$1.this$0) != null && !this.this$2.this$1.this$0.V) {
            this.this$2.this$1.this$0.V = true;
            // A null error is still recorded in a and passed on; only the 3303 message is skipped.
            if (error != null) {
                error.c("errorCode: 3303 errorMessage: tpl temp preload failed");
            }
            if (this.this$2.this$1.a == null) {
                this.this$2.this$1.a = new com.mbridge.msdk.foundation.same.report.metrics.c_2();
            }
            this.this$2.this$1.a.b(this.this$2.this$1.val$c);
            this.this$2.this$1.a.a(error);
            a_2.h_2.a(a_2.d(this.this$2.this$1.this$0), error, this.this$2.this$1.a);
        }
    }
}
