package com.ralrobex.expert.app.cusview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.ralrobex.expert.app.StringDecoder;

import java.util.Arrays;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public final class PulseAnimator {
    @NotNull
    public static final Companion companion = new Companion();
    public final long duration;
    @NotNull
    public final AnimatorSet animatorSet;
    @Nullable
    public Interpolator interpolator;

    @Metadata
    public static final class Companion {

    }

    public PulseAnimator() {
        this.duration = 200;
        this.animatorSet = new AnimatorSet();
    }

    public final void pulse(@NotNull View view) {
        view.setAlpha(1.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setRotation(0.0f);
        view.setRotationY(0.0f);
        view.setRotationX(0.0f);

        float[] values = {1.0f, 1.5f};

        AnimatorSet animatorSet = this.animatorSet;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), Arrays.copyOf(values, values.length)),
                ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), Arrays.copyOf(values, values.length))
        );

        animatorSet.setDuration(this.duration);
        Interpolator interpolator = this.interpolator;
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        animatorSet.setTarget(view);
        animatorSet.start();
    }

    @Metadata
    public interface Marker {

    }
}
