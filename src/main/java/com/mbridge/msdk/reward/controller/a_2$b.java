/*
 * Callback for the campaign resource download of a reward load. It is built with the controller
 * a_2, a campaign, the template flag val$c, the adapter val$d and the index val$e. On success it
 * sets the controller flag S and then takes one of three paths: it checks readiness directly, it
 * posts a template preload (a_2$b$a) for campaigns whose template lacks "cmpt=1", or, in template
 * mode, it posts a_2$b$b if the template download handled by a_2$d has already set T. A failure
 * clears S and reports one error through a_2.h_2. The controller flags V and W keep failure and
 * success reports from repeating.
 */
package com.mbridge.msdk.reward.controller;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.metrics.d_2;
import com.mbridge.msdk.foundation.tools.o0_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

class a_2$b implements com.mbridge.msdk.reward.adapter.b_2.h_2 {
    final a_2 this$0;
    final CampaignEx val$b;
    final int val$e;
    final boolean val$c;
    final com.mbridge.msdk.reward.adapter.c_2 val$d;
    /**
     * Metrics for this load, taken from d_2's map by local request id. This may be null, in which
     * case this class or one of its nested callbacks creates it on first use.
     */
    com.mbridge.msdk.foundation.same.report.metrics.c_2 a;

    public a_2$b(a_2 controller, CampaignEx campaignEx, boolean template, com.mbridge.msdk.reward.adapter.c_2 adapter, int index) {
        this.this$0 = controller;
        this.val$b = campaignEx;
        this.val$c = template;
        this.val$d = adapter;
        this.val$e = index;
        // campaignEx must be non-null, because getLocalRequestId is called on it.
        this.a = (com.mbridge.msdk.foundation.same.report.metrics.c_2) d_2.b().c().get(campaignEx.getLocalRequestId());
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.h_2
    public final void a(String placementId, String unitId, String requestId, CopyOnWriteArrayList<CampaignEx> campaigns) {
        // S lets a_2$d post the continuation itself when the template download finishes after this
        // call.
        this.this$0.S = true;
        if (!this.val$c) {
            // Each campaign is checked in turn, so one list can both post template preloads and
            // run the readiness check. For example, with three campaigns that have no template,
            // adapter.a may run three times, but W stops a second success report.
            Iterator<CampaignEx> it = campaigns.iterator();
            while (it.hasNext()) {
                CampaignEx next = it.next();
                // a reward template without "cmpt=1" is preloaded before the campaign is checked
                if (next != null && next.getRewardTemplateMode() != null && !TextUtils.isEmpty(next.getRewardTemplateMode().e()) && !next.getRewardTemplateMode().e().contains("cmpt=1") && a_2.e(this.this$0) != null) {
                    // The post happens only when a_2.e(controller) is non-null; otherwise the
                    // campaign falls through to the direct readiness check in the else branch.
                    a_2.e(this.this$0).post(new a_2$b$a(this, next, campaigns, placementId, unitId, requestId));
                } else {
                    com.mbridge.msdk.reward.adapter.c_2 adapter = this.val$d;
                    // adapter.a receives the whole list, not just the current campaign.
                    if (adapter == null || !adapter.a(campaigns, this.val$c, this.val$e)) {
                        a_2 controller = this.this$0;
                        a_2.a(controller, unitId, a_2.i(controller));
                        if (a_2.d(this.this$0) != null && !this.this$0.V) {
                            this.this$0.V = true;
                            com.mbridge.msdk.foundation.error.b_2 error = com.mbridge.msdk.foundation.error.a_2.a(880015, "errorCode: 3503 errorMessage: have no temp but isReady false");
                            if (this.a == null) {
                                this.a = new com.mbridge.msdk.foundation.same.report.metrics.c_2();
                            }
                            this.a.b(a_2.j(this.this$0));
                            this.a.a(error);
                            a_2.h_2.a(a_2.d(this.this$0), error, this.a);
                        }
                    } else if (a_2.d(this.this$0) != null && !this.this$0.W) {
                        this.this$0.W = true;
                        o0_2.a("RewardVideoController", "Cache onVideoLoadSuccessForCache");
                        this.this$0.a(campaigns);
                        com.mbridge.msdk.foundation.same.report.metrics.c_2 report = this.a;
                        if (report != null) {
                            report.b(campaigns);
                        }
                        a_2.d(this.this$0).d(placementId, unitId, this.a);
                    }
                }
            }
        } else if (this.this$0.T && !this.this$0.U && a_2.e(this.this$0) != null) {
            // In template mode, the continuation is posted here only if the template download
            // already set T; otherwise a_2$d posts it when T arrives. U lets only the first of the
            // two post it. Example: the template finishes first and sets T; the campaigns finish
            // later, see T true and U false, set U and post a_2$b$b.
            this.this$0.U = true;
            a_2.e(this.this$0).post(new a_2$b$b(this, requestId, placementId, unitId, campaigns));
        }
    }

    @Override // com.mbridge.msdk.reward.adapter.b_2.h_2
    public final void a(CopyOnWriteArrayList<CampaignEx> campaigns, com.mbridge.msdk.foundation.error.b_2 error) {
        // Clearing S stops a_2$d from posting the continuation if the template finishes later.
        this.this$0.S = false;
        a_2 controller = this.this$0;
        // Here the controller's own a_2.b value goes to a_2.a, whereas the success path passes the
        // callback's unitId.
        a_2.a(controller, a_2.b(controller), a_2.i(this.this$0));
        if (a_2.d(this.this$0) != null && !this.this$0.V) {
            this.this$0.V = true;
            if (this.a == null) {
                this.a = new com.mbridge.msdk.foundation.same.report.metrics.c_2();
            }
            this.a.b(campaigns);
            // A null error is still recorded and passed on; only the 3201 message is skipped.
            if (error != null) {
                error.c("errorCode: 3201 errorMessage: campaign resource download failed");
            }
            this.a.a(error);
            a_2.h_2.a(a_2.d(this.this$0), error, this.a);
        }
    }
}
