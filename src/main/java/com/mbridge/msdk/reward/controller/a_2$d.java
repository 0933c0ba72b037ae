/*
 * Callback for the template resource download of a reward load, paired with a_2$b, which handles
 * the campaign resource download of the same load. On success it sets T and, if a_2$b has already
 * set S, posts a_2$d$a, guarded by U. On failure it clears T and reports one error through a_2.h_2
 * while V is unset. The metrics object a comes from d_2's map by the campaign's local request id
 * and is created on demand.
 */
package com.mbridge.msdk.reward.controller;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.metrics.d_2;

import java.util.concurrent.CopyOnWriteArrayList;

class a_2$d implements com.mbridge.msdk.reward.adapter.b_2.n_2 {
    final a_2 this$0;
    final CampaignEx val$b;
    final CopyOnWriteArrayList val$c;
    final boolean val$e;
    final int val$f;
    final com.mbridge.msdk.reward.adapter.c_2 val$d;
    com.mbridge.msdk.foundation.same.report.metrics.c_2 a;

    public a_2$d(a_2 controller, CampaignEx campaignEx, CopyOnWriteArrayList campaigns, com.mbridge.msdk.reward.adapter.c_2 adapter, boolean template, int index) {
        this.this$0 = controller;
        this.val$b = campaignEx;
        this.val$c = campaigns;
        this.val$d = adapter;
        this.val$e = template;
        this.val$f = index;
        this.a = (com.mbridge.msdk.foundation.same.report.metrics.c_2) d_2.b().c().get(campaignEx.getLocalRequestId());
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.n_2
    public final void a(String placementId, String unitId, String requestId, String extra) {
        this.this$0.T = true;
        // continue only when the campaign resources are ready as well
        if (this.this$0.S && !this.this$0.U && a_2.e(this.this$0) != null) {
            // Example: the campaigns finished first, so S is true. This call sets T, sees U false,
            // sets U and posts. If U is already true, nothing is posted.
            this.this$0.U = true;
            a_2.e(this.this$0).post(new a_2$d$a(this, requestId, placementId, unitId));
        }
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.n_2
    public final void a(String requestId, String detail, com.mbridge.msdk.foundation.error.b_2 error) {
        // unitId stays empty when error is null, and that empty value is still passed to a_2.a.
        String unitId = "";
        if (error != null) {
            unitId = error.e().getUnitId();
            error.c("errorCode: 3203 errorMessage: tpl temp resource download failed");
        }
        a_2 controller = this.this$0;
        a_2.a(controller, unitId, a_2.i(controller));
        if (this.a == null) {
            this.a = new com.mbridge.msdk.foundation.same.report.metrics.c_2();
        }
        // The report is filled before the V check, so it is updated even when no error is then
        // reported.
        this.a.a(error);
        this.a.b(this.val$c);
        // T is cleared even when V is already set, so a later campaign success in a_2$b will not
        // post its continuation.
        this.this$0.T = false;
        if (a_2.d(this.this$0) != null && !this.this$0.V) {
            this.this$0.V = true;
            a_2.h_2.a(a_2.d(this.this$0), error, this.a);
        }
    }
}
